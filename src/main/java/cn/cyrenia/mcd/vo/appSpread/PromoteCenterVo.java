/*
 * Carries the data for a promoter's center screen: profile fields, invite code, grade, money
 * figures, display switches and a list of products to promote. It only holds values. Each getter
 * returns its field as last set, and each setter stores its argument without checks, so an unset
 * String or list stays null and level stays 0. Flags such as isTeam, isWithdraw and isPromoteMall
 * are Strings, so callers compare text, for example "1".equals(getIsTeam()), rather than booleans.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;

import java.util.ArrayList;

public class PromoteCenterVo extends BaseVo{

	private String avatarUrl;//头像
	private String userName;
	private String inviteCode;//邀请码
	private String gradeName;//推广等级名称
	/**
	 * Money amounts are Strings, and this class never parses, rounds or formats them; the text is
	 * returned exactly as it was set.
	 */
	private String balanceMoney;//可提现额
	private String soonGetMoney;//即将到账
	private String baikeUrl;//百科链接
	private String isTeam;//推广团队有无（0无，1有）
	
	/**
	 * The list is stored by reference, so changes made to it after setGoodsRecommendList show
	 * through getGoodsRecommendList.
	 */
	private ArrayList<SpreadProductVo> goodsRecommendList;//推广商品列表
	/**
	 * A primitive int, so an object whose level was never set reports 0, not null.
	 */
	private int level;//推广员等级
	private String isWithdraw;//能否提现
	private String levelName;//等级前缀，如：推广
	private String isPromoteMall;//自购返佣开关
	/**
	 * Kept as text, not a number, so a comparison with 2 must be made against "2".
	 */
	private String commissionLevel;//返佣等级，代表自购返佣几级展示二级或一级的
	
	public String getCommissionLevel() {
		return commissionLevel;
	}

	public void setCommissionLevel(String commissionLevel) {
		this.commissionLevel = commissionLevel;
	}

	public String getIsPromoteMall() {
		return isPromoteMall;
	}

	public void setIsPromoteMall(String isPromoteMall) {
		this.isPromoteMall = isPromoteMall;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getIsWithdraw() {
		return isWithdraw;
	}

	public void setIsWithdraw(String isWithdraw) {
		this.isWithdraw = isWithdraw;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public ArrayList<SpreadProductVo> getGoodsRecommendList() {
		return goodsRecommendList;
	}

	/**
	 * No copy and no null check; passing null clears the list.
	 */
	public void setGoodsRecommendList(ArrayList<SpreadProductVo> goodsRecommendList) {
		this.goodsRecommendList = goodsRecommendList;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getBalanceMoney() {
		return balanceMoney;
	}

	public void setBalanceMoney(String balanceMoney) {
		this.balanceMoney = balanceMoney;
	}

	public String getSoonGetMoney() {
		return soonGetMoney;
	}

	public void setSoonGetMoney(String soonGetMoney) {
		this.soonGetMoney = soonGetMoney;
	}

	public String getBaikeUrl() {
		return baikeUrl;
	}

	public void setBaikeUrl(String baikeUrl) {
		this.baikeUrl = baikeUrl;
	}

	public String getIsTeam() {
		return isTeam;
	}

	public void setIsTeam(String isTeam) {
		this.isTeam = isTeam;
	}
	

}
