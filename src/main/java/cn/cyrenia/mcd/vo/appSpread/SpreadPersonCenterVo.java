/*
 * Promoter personal center data: user name and avatar, grade and points, member type, the
 * oneNumber, twoNumber and threeNumber strings, activity and encyclopedia links, product count and
 * recommended products as SpreadProductVo items.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;
import java.util.ArrayList;

/**
 * 推广员个人中心
 */
public class SpreadPersonCenterVo extends BaseVo {

	private String userName;
	private String avatarUrl;//头像
	private String gradeName;//推广等级
	/**
	 * Points are a String, so arithmetic needs parsing first.
	 */
	private String points;//推广积分
	private String memberType;//会员类型 1
	private String oneNumber;
	private String twoNumber;
	private String threeNumber;
	private String spreadTxt;//活动名称
	private String spreadUrl;//活动链接
	private String baikeUrl;//百科链接
	/**
	 * An int that defaults to 0 when unset, unlike the String counters above.
	 */
	private int productCount;//商城商品数
	/**
	 * Not initialized here, so it is null unless filled.
	 */
	private ArrayList<SpreadProductVo> goodsRecommendList;//推荐商品

	public String getUserName() {
		return userName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getGradeName() {
		return gradeName;
	}

	public String getPoints() {
		return points;
	}

	public String getMemberType() {
		return memberType;
	}

	public String getOneNumber() {
		return oneNumber;
	}

	public String getTwoNumber() {
		return twoNumber;
	}

	public String getThreeNumber() {
		return threeNumber;
	}

	public String getSpreadTxt() {
		return spreadTxt;
	}

	public String getSpreadUrl() {
		return spreadUrl;
	}

	public String getBaikeUrl() {
		return baikeUrl;
	}

	public int getProductCount() {
		return productCount;
	}

	public ArrayList<SpreadProductVo> getGoodsRecommendList() {
		return goodsRecommendList;
	}
}
