/*
 * Carries one takeaway shop's data as a flat bean, used both for a shop entry in a list and for
 * the shop's detail view, with nested lists of activities, coupons, pictures and products. The
 * class computes nothing. Each setter stores its argument unchanged and each getter returns the
 * stored reference, so the caller fills every field and keeps related fields consistent. Almost
 * every value, including prices, counts and status codes, is held as a String. totalScore and
 * isExpand are primitives and so start at 0.0 and false, while every other field starts as null
 * until it is set.
 */
package cn.cyrenia.mcd.vo.takeaway;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;

import java.util.ArrayList;

/**
 * 首页商家列表实体
 * 
 */
public class TakeawayShopDetailVo extends BaseReturnVo {


	/**
	 * The state is a String code, not a number or enum, so callers must compare it with equals,
	 * for example "2".equals(getShowType()); a null value matches none of the three codes.
	 */
	private String showType;//0未开启免配送费，1开启免配送费但未达到免配送费条件，2开启免配送费且达到免配送费条件
	/**
	 * 首页商家信息列表
	 */
	private String shoppingcartCount;//购物车总数
	private String shopId;//商家id
	private String stockTime;//备货完成时间
	private String reduce;//1收0不收  是否自动减免
	private String haveDiscount;//是否有优惠
	private String coupon;//是否有优惠券
	private String newUserAct;
	
	private String tagName;//配送时间
	private String shopName;
	private String logoUrl;
	/**
	 * This is the only numeric score field and it is a primitive, so an unset shop reports 0.0
	 * rather than null. commScore, further down, is a separate String that the class never keeps
	 * in step with this value.
	 */
	private float totalScore;
	private String totalMonthSale;//月销量
	private String startPrice;
	private String deliveryPrice;
	private String distance;
	private String selfTakeType;
	private String businessStartTime;
	private String businessEndTime;
	private String weekbusinessDay;
	private String businessCloseTime;
	private String unBusinessReserveTime;//非营业时间是否可预定
	/**
	 * isRest and operateType are separate flags that the class never links, so setting one leaves
	 * the other unchanged. For example, a shop can hold isRest "1" together with operateType "1"
	 * unless the caller prevents it.
	 */
	private String isRest;//是否打烊，0不打佯，1打佯
	private String operateType;//营业状态, 0休息，1营业
	private String commCount;//评论总数
	private String commScore;//评论得分
	private String sys_moduleType;//商家类型
	/**
	 * Both lists stay null until a setter runs, so code that iterates them must check for null
	 * first.
	 */
	private ArrayList<TakeawayActivityVo> activityList;
	private ArrayList<BuyCouponListVo> couponList;
	
	
	/**
	 * 外卖商家详情
	 */
	private String shopAddress;//商家地址

	private String isCollection;//是否收藏
	/**
	 * A single string holds both coordinates, so readers split it on the comma. For example,
	 * "116.40,39.90" yields 116.40 as longitude and 39.90 as latitude, and a value without a comma
	 * leaves only one part.
	 */
	private String location;//地理信息 逗号隔开 经度,纬度
	private String telnumber;//客户电话
	private String shopIntroduce;//商家简介
	private ArrayList<PicListVo> shopPicList;
	private String bgUrl;//背景图
	private String shopType;//今日特选 1是，0否
	private String notice;//公告
	
	private String isNightDelivery;//0不是 1是夜间配送
	//资质证书
	private ArrayList<PicListVo> qualifyPicList;
	private String serviceHeadFace;
	private String serviceUserNickName;
	private String serviceJIDUserName;
	private String serviceName;//网店名称
	private String serviceId;
	
	/**
	 * Kept as a String with no link to showType or deliveryPrice, so any check of whether an order
	 * reaches this amount must parse it in the caller.
	 */
	private String freeDeliveryPrice;//免配送费金额
	
	private ArrayList<TakeawayProductVo> productList;
	
	
	/**
	 * Starts false. Because the accessors are named isExpand and setExpand, JavaBeans-style tools
	 * see this as a boolean property called "expand", not "isExpand".
	 */
	private boolean isExpand=false;//商品分类是否展开，由外部VO赋值
	private String reduceMsg;//二楼满减活动
	
	
	
	public String getShowType() {
		return showType;
	}
	public void setShowType(String showType) {
		this.showType = showType;
	}
	public String getFreeDeliveryPrice() {
		return freeDeliveryPrice;
	}
	public void setFreeDeliveryPrice(String freeDeliveryPrice) {
		this.freeDeliveryPrice = freeDeliveryPrice;
	}
	public String getServiceId() {
		return serviceId;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public String getServiceJIDUserName() {
		return serviceJIDUserName;
	}
	public void setServiceJIDUserName(String serviceJIDUserName) {
		this.serviceJIDUserName = serviceJIDUserName;
	}
	public String getServiceUserNickName() {
		return serviceUserNickName;
	}
	public void setServiceUserNickName(String serviceUserNickName) {
		this.serviceUserNickName = serviceUserNickName;
	}
	public String getServiceHeadFace() {
		return serviceHeadFace;
	}
	public void setServiceHeadFace(String serviceHeadFace) {
		this.serviceHeadFace = serviceHeadFace;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public ArrayList<PicListVo> getQualifyPicList() {
		return qualifyPicList;
	}
	public void setQualifyPicList(ArrayList<PicListVo> qualifyPicList) {
		this.qualifyPicList = qualifyPicList;
	}
	public String getIsNightDelivery() {
		return isNightDelivery;
	}
	public void setIsNightDelivery(String isNightDelivery) {
		this.isNightDelivery = isNightDelivery;
	}
	/**
	 * Returns the field as is. Together with setExpand, these accessors are the only ones in the
	 * class that work on a primitive boolean.
	 */
	public boolean isExpand() {
		return isExpand;
	}
	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}
	/**
	 * The live list is returned, not a copy, so adding or removing products through this reference
	 * changes what this object holds.
	 */
	public ArrayList<TakeawayProductVo> getProductList() {
		return productList;
	}
	public String getReduceMsg() {
		return reduceMsg;
	}
	public void setReduceMsg(String reduceMsg) {
		this.reduceMsg = reduceMsg;
	}
	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list also show up
	 * here.
	 */
	public void setProductList(ArrayList<TakeawayProductVo> productList) {
		this.productList = productList;
	}
	public String getTelnumber() {
		return telnumber;
	}
	public void setTelnumber(String telnumber) {
		this.telnumber = telnumber;
	}
	public String getShopAddress() {
		return shopAddress;
	}
	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getShopIntroduce() {
		return shopIntroduce;
	}
	public void setShopIntroduce(String shopIntroduce) {
		this.shopIntroduce = shopIntroduce;
	}
	public ArrayList<PicListVo> getShopPicList() {
		return shopPicList;
	}
	public void setShopPicList(ArrayList<PicListVo> shopPicList) {
		this.shopPicList = shopPicList;
	}
	public String getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}
	public String getShopType() {
		return shopType;
	}
	public void setShopType(String shopType) {
		this.shopType = shopType;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getBgUrl() {
		return bgUrl;
	}
	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}
	public String getUnBusinessReserveTime() {
		return unBusinessReserveTime;
	}
	public void setUnBusinessReserveTime(String unBusinessReserveTime) {
		this.unBusinessReserveTime = unBusinessReserveTime;
	}
	public String getShoppingcartCount() {
		return shoppingcartCount;
	}
	public void setShoppingcartCount(String shoppingcartCount) {
		this.shoppingcartCount = shoppingcartCount;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getStockTime() {
		return stockTime;
	}
	public void setStockTime(String stockTime) {
		this.stockTime = stockTime;
	}
	public String getReduce() {
		return reduce;
	}
	public void setReduce(String reduce) {
		this.reduce = reduce;
	}
	public String getHaveDiscount() {
		return haveDiscount;
	}
	public void setHaveDiscount(String haveDiscount) {
		this.haveDiscount = haveDiscount;
	}
	public String getCoupon() {
		return coupon;
	}
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public String getNewUserAct() {
		return newUserAct;
	}
	public void setNewUserAct(String newUserAct) {
		this.newUserAct = newUserAct;
	}
	
	public String getTagName() {
		return tagName;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	/**
	 * Reports 0.0 when setTotalScore has never been called, which cannot be told apart from a real
	 * score of zero.
	 */
	public float getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(float totalScore) {
		this.totalScore = totalScore;
	}
	public String getTotalMonthSale() {
		return totalMonthSale;
	}
	public void setTotalMonthSale(String totalMonthSale) {
		this.totalMonthSale = totalMonthSale;
	}
	public String getStartPrice() {
		return startPrice;
	}
	public void setStartPrice(String startPrice) {
		this.startPrice = startPrice;
	}
	public String getDeliveryPrice() {
		return deliveryPrice;
	}
	public void setDeliveryPrice(String deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getSelfTakeType() {
		return selfTakeType;
	}
	public void setSelfTakeType(String selfTakeType) {
		this.selfTakeType = selfTakeType;
	}
	public String getBusinessStartTime() {
		return businessStartTime;
	}
	public void setBusinessStartTime(String businessStartTime) {
		this.businessStartTime = businessStartTime;
	}
	public String getBusinessEndTime() {
		return businessEndTime;
	}
	public void setBusinessEndTime(String businessEndTime) {
		this.businessEndTime = businessEndTime;
	}
	public String getWeekbusinessDay() {
		return weekbusinessDay;
	}
	public void setWeekbusinessDay(String weekbusinessDay) {
		this.weekbusinessDay = weekbusinessDay;
	}
	public String getBusinessCloseTime() {
		return businessCloseTime;
	}
	public void setBusinessCloseTime(String businessCloseTime) {
		this.businessCloseTime = businessCloseTime;
	}
	
	public String getIsRest() {
		return isRest;
	}
	/**
	 * Any String is accepted, including null or values other than "0" and "1"; no check is made
	 * here.
	 */
	public void setIsRest(String isRest) {
		this.isRest = isRest;
	}
	
	public String getOperateType() {
		return operateType;
	}
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}
	
	public String getCommCount() {
		return commCount;
	}
	public void setCommCount(String commCount) {
		this.commCount = commCount;
	}
	public String getCommScore() {
		return commScore;
	}
	public void setCommScore(String commScore) {
		this.commScore = commScore;
	}
	public String getSys_moduleType() {
		return sys_moduleType;
	}
	public void setSys_moduleType(String sys_moduleType) {
		this.sys_moduleType = sys_moduleType;
	}
	public ArrayList<TakeawayActivityVo> getActivityList() {
		return activityList;
	}
	public void setActivityList(ArrayList<TakeawayActivityVo> activityList) {
		this.activityList = activityList;
	}
	public ArrayList<BuyCouponListVo> getCouponList() {
		return couponList;
	}
	public void setCouponList(ArrayList<BuyCouponListVo> couponList) {
		this.couponList = couponList;
	}
	
	
	/**
	 * Only the fields from shoppingcartCount through couponList are printed. showType and every
	 * field declared after couponList, such as shopAddress, productList and isExpand, do not
	 * appear in the output.
	 */
	@Override
	public String toString() {
		// The lists are joined in through their own toString, so their elements print in whatever
		// form TakeawayActivityVo and BuyCouponListVo give, and a null list prints as "null".
		return "TakeawayShopDetailVo [shoppingcartCount=" + shoppingcartCount
				+ ", shopId=" + shopId + ", stockTime=" + stockTime
				+ ", reduce=" + reduce + ", haveDiscount=" + haveDiscount
				+ ", coupon=" + coupon + ", newUserAct=" + newUserAct
				+ ", tagName=" + tagName + ", shopName=" + shopName
				+ ", logoUrl=" + logoUrl + ", totalScore=" + totalScore
				+ ", totalMonthSale=" + totalMonthSale + ", startPrice="
				+ startPrice + ", deliveryPrice=" + deliveryPrice
				+ ", distance=" + distance + ", selfTakeType=" + selfTakeType
				+ ", businessStartTime=" + businessStartTime
				+ ", businessEndTime=" + businessEndTime
				+ ", weekbusinessDay=" + weekbusinessDay
				+ ", businessCloseTime=" + businessCloseTime
				+ ", unBusinessReserveTime=" + unBusinessReserveTime
				+ ", isRest=" + isRest + ", operateType=" + operateType
				+ ", commCount=" + commCount + ", commScore=" + commScore
				+ ", sys_moduleType=" + sys_moduleType + ", activityList="
				+ activityList + ", couponList=" + couponList + "]";
	}


	
	
}
