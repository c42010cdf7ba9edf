/*
 * Carries the data for one shop detail view as a mutable bean: shop profile text, rating and
 * comment count, the current user's collection flag, coupon, activity and picture lists,
 * customer-service contact details, per-category goods counts, layout style values, a module type
 * and the goods category list. Every method is a plain getter or setter over one private field,
 * with no validation, conversion or derived values, so the object holds exactly what callers put
 * in. Reference fields stay null until set, and the float and int fields start at 0.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BaseVo;
import cn.cyrenia.mcd.vo.buy.BuyActivityDetailWvVo;
import cn.cyrenia.mcd.vo.buy.BuyCarsVo;
import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;

import java.util.ArrayList;

/**
 * Adds stored values and their accessors on top of BaseVo, and nothing else.
 */
public class DynShopDetailVo extends BaseVo{
	private String openHour;//店铺营业时间
	/**
	 * Kept as a String rather than a boolean, so the flag is whatever text the producer writes;
	 * nothing here interprets it.
	 */
	private String isCollection;//当前用户是否已经收藏商品
	private String commCount;//宝贝的评论数量
	private String shopName;
	private String shopNotice;//店铺公告
	private String shopType;//店铺的类型
	/**
	 * A float, so a score that was never set reads back as 0.0 and cannot be told apart from a
	 * real zero average.
	 */
	private float commScore;//宝贝的平均分
	private String shopIntroduce;//店铺简介
	private String shopAddress;//店铺地址
	private String shopLocation;//店铺地理位置
	/**
	 * The coupon, activity and picture lists are stored and returned by reference, with no copy. A
	 * caller that changes a list it got from a getter changes the list held here.
	 */
	private ArrayList<BuyCouponListVo> couponList;//优惠券
	private ArrayList<BuyActivityDetailWvVo> activityList;//活动列表
	private ArrayList<PicListVo> shopPicList;//店铺环境图
	private String serviceOpenState;//客服开启状态
	private String serviceUserNickName;//客服名称
	private String serviceId;//客服id
	private String serviceJIDUserName;//客服jid
	private String telnumber;//客服电话
	private String serviceHeadFace;//客服头像


	//商品分类的数量
	private String normalCount;//普通商品数量
	/**
	 * Like normalCount above, this and unsatisfyCount are Strings, so any arithmetic or comparison
	 * needs the reader to parse them. A count reads null when its setter was never called.
	 */
	private String recommendedCount;//推荐商品数量
	private String unsatisfyCount;//厌倦商品数量


	private String picUrl;


	//样式相关
	private String style_tabPosition;//分类显示的位置(默认上边：TOP ,左边LEFT)
	/**
	 * An int flag stored as given, which starts at 0 when never set.
	 */
	private int style_groupInfoShow;//是否显示购物车中小份的价格


	/**
	 * Kept as a String tag. This class does not check it against any set of module types.
	 */
	private String sys_moduleType;//模块的类型，给区分暖房和动态服务

	/**
	 * The goods category list. Its getter and setter pass the same ArrayList through, so changes
	 * to its order or contents are shared with the caller.
	 */
	private ArrayList<BuyCarsVo> sortInfo;//商品分类列表

	private String shopIcon;

	public String getServiceOpenState() {
		return serviceOpenState;
	}

	public void setServiceOpenState(String serviceOpenState) {
		this.serviceOpenState = serviceOpenState;
	}

	public String getServiceUserNickName() {
		return serviceUserNickName;
	}

	public void setServiceUserNickName(String serviceUserNickName) {
		this.serviceUserNickName = serviceUserNickName;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceHeadFace() {
		return serviceHeadFace;
	}

	public void setServiceHeadFace(String serviceHeadFace) {
		this.serviceHeadFace = serviceHeadFace;
	}

	public String getServiceJIDUserName() {
		return serviceJIDUserName;
	}

	public void setServiceJIDUserName(String serviceJIDUserName) {
		this.serviceJIDUserName = serviceJIDUserName;
	}

	public String getTelnumber() {
		return telnumber;
	}

	public void setTelnumber(String telnumber) {
		this.telnumber = telnumber;
	}

	public String getNormalCount() {
		return normalCount;
	}

	public void setNormalCount(String normalCount) {
		this.normalCount = normalCount;
	}

	public String getRecommendedCount() {
		return recommendedCount;
	}

	public void setRecommendedCount(String recommendedCount) {
		this.recommendedCount = recommendedCount;
	}

	public String getUnsatisfyCount() {
		return unsatisfyCount;
	}

	public void setUnsatisfyCount(String unsatisfyCount) {
		this.unsatisfyCount = unsatisfyCount;
	}

	public String getStyle_tabPosition() {
		return style_tabPosition;
	}

	public void setStyle_tabPosition(String style_tabPosition) {
		this.style_tabPosition = style_tabPosition;
	}

	public int getStyle_groupInfoShow() {
		return style_groupInfoShow;
	}

	public void setStyle_groupInfoShow(int style_groupInfoShow) {
		this.style_groupInfoShow = style_groupInfoShow;
	}

	public String getSys_moduleType() {
		return sys_moduleType;
	}

	public void setSys_moduleType(String sys_moduleType) {
		this.sys_moduleType = sys_moduleType;
	}

	public String getShopIcon() {
		return shopIcon;
	}

	public void setShopIcon(String shopIcon) {
		this.shopIcon = shopIcon;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopNotice() {
		return shopNotice;
	}

	public void setShopNotice(String shopNotice) {
		this.shopNotice = shopNotice;
	}

	public String getShopType() {
		return shopType;
	}

	public void setShopType(String shopType) {
		this.shopType = shopType;
	}

	public float getCommScore() {
		return commScore;
	}

	public void setCommScore(float commScore) {
		this.commScore = commScore;
	}

	public String getShopIntroduce() {
		return shopIntroduce;
	}

	public void setShopIntroduce(String shopIntroduce) {
		this.shopIntroduce = shopIntroduce;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getShopLocation() {
		return shopLocation;
	}

	public void setShopLocation(String shopLocation) {
		this.shopLocation = shopLocation;
	}

	public String getOpenHour() {
		return openHour;
	}

	public void setOpenHour(String openHour) {
		this.openHour = openHour;
	}

	public String getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}

	public String getCommCount() {
		return commCount;
	}

	public void setCommCount(String commCount) {
		this.commCount = commCount;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public ArrayList<BuyCouponListVo> getCouponList() {
		return couponList;
	}

	public void setCouponList(ArrayList<BuyCouponListVo> couponList) {
		this.couponList = couponList;
	}

	public ArrayList<BuyActivityDetailWvVo> getActivityList() {
		return activityList;
	}

	public void setActivityList(ArrayList<BuyActivityDetailWvVo> activityList) {
		this.activityList = activityList;
	}

	public ArrayList<PicListVo> getShopPicList() {
		return shopPicList;
	}

	public void setShopPicList(ArrayList<PicListVo> shopPicList) {
		this.shopPicList = shopPicList;
	}

	public ArrayList<BuyCarsVo> getSortInfo() {
		return sortInfo;
	}

	public void setSortInfo(ArrayList<BuyCarsVo> sortInfo) {
		this.sortInfo = sortInfo;
	}
}
