/*
 * Carries the details of a takeaway order being submitted, as plain mutable state: shop data,
 * price figures, payment and pickup options, the product list and delivery time entries. Every
 * price, count and flag is a String, and nothing here computes one value from another or checks
 * them against each other, so totalPrice is whatever was set, not a sum of the other prices.
 * Inherited members come from BaseVo; this class adds only getters and setters, and the two list
 * getters return the stored list objects themselves.
 */
package cn.cyrenia.mcd.vo.takeaway;

import cn.cyrenia.mcd.vo.base.BaseVo;

import java.util.ArrayList;

/**
 * 外卖提交订单的详情信息
 */
public class TakeawayCommitDetailVo extends BaseVo{
	/**
	 * Yes/no style fields such as this one, haveCod and isSupportTicket are kept as text, so
	 * callers must compare strings and handle null, since no default is assigned.
	 */
	private String isSupportSelfTake;
	private String distance;
	/**
	 * Price fields are Strings, so any arithmetic needs a parse first; a null or non-numeric value
	 * is stored as given.
	 */
	private String deliveryPrice;
	private String preferencePrice;
	private String reducePrice;
	/**
	 * Null until setProductList runs; getProductList returns this same list, so edits made through
	 * it change this object.
	 */
	private ArrayList<TakeawayProductVo> productList;
	/**
	 * Holds a list of delivery time entries despite the singular name, and is set and read as a
	 * whole reference like productList.
	 */
	private ArrayList<TakeawayDeliveryTimeVo> deliveryTime;
	private String haveCod;
	private String haveAlipay;
	private String haveWexinPay;
	private String haveWalletPay;
	/**
	 * A count held as text, so comparing it with zero needs a parse and must cope with null.
	 */
	private String couponCount;
	private String packageFee;
	private String newUserReduce;
	/**
	 * Set independently of deliveryPrice, packageFee, reducePrice and the other price fields; the
	 * class keeps no relation between them.
	 */
	private String totalPrice;
	private String protocol;
	private String isSupportTicket;
	private String fastDeliveryTime;
	private String proSumCount;
	private String shopLocation;
	private String shopName;
	private String shopAddress;
	private String pickUserPhone;
	private String walletPrice;//发送一次余额支付的钱
	/**
	 * The jiFen fields and isUseJifenSiwtchOpen are independent strings; setting one does not
	 * change another, so a caller must keep them consistent.
	 */
	private String jiFenStatus;
	private String isShowJiFen;
	private String jiFenDes;
	private String jiFenPrice;
	private String jiFenLaterTolPrice;
	private String isUseJifenSiwtchOpen;
	/**
	 * Separate from totalPrice; both are simply stored values and neither is derived here.
	 */
	private String originalPrice;
	private String isShowTableware;
	private String showPackName;
	
	/**
	 * The getters and setters below follow a different order from the field declarations, so find
	 * a field's accessors by name.
	 */
	public String getWalletPrice() {
		return walletPrice;
	}

	/**
	 * Stores the value unchanged; passing null clears it.
	 */
	public void setWalletPrice(String walletPrice) {
		this.walletPrice = walletPrice;
	}

	public String getHaveWalletPay() {
		return haveWalletPay;
	}

	public void setHaveWalletPay(String haveWalletPay) {
		this.haveWalletPay = haveWalletPay;
	}

	public String getIsShowJiFen() {
		return isShowJiFen;
	}

	public void setIsShowJiFen(String isShowJiFen) {
		this.isShowJiFen = isShowJiFen;
	}

	public String getJiFenStatus() {
		return jiFenStatus;
	}

	public void setJiFenStatus(String jiFenStatus) {
		this.jiFenStatus = jiFenStatus;
	}

	public String getJiFenDes() {
		return jiFenDes;
	}

	public void setJiFenDes(String jiFenDes) {
		this.jiFenDes = jiFenDes;
	}

	public String getJiFenPrice() {
		return jiFenPrice;
	}

	public void setJiFenPrice(String jiFenPrice) {
		this.jiFenPrice = jiFenPrice;
	}

	public String getJiFenLaterTolPrice() {
		return jiFenLaterTolPrice;
	}

	public void setJiFenLaterTolPrice(String jiFenLaterTolPrice) {
		this.jiFenLaterTolPrice = jiFenLaterTolPrice;
	}

	public String getIsUseJifenSiwtchOpen() {
		return isUseJifenSiwtchOpen;
	}

	public void setIsUseJifenSiwtchOpen(String isUseJifenSiwtchOpen) {
		this.isUseJifenSiwtchOpen = isUseJifenSiwtchOpen;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getIsShowTableware() {
		return isShowTableware;
	}

	public void setIsShowTableware(String isShowTableware) {
		this.isShowTableware = isShowTableware;
	}

	public String getShowPackName() {
		return showPackName;
	}

	public void setShowPackName(String showPackName) {
		this.showPackName = showPackName;
	}

	public String getPreferencePrice() {
		return preferencePrice;
	}

	public void setPreferencePrice(String preferencePrice) {
		this.preferencePrice = preferencePrice;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getProSumCount() {
		return proSumCount;
	}

	public void setProSumCount(String proSumCount) {
		this.proSumCount = proSumCount;
	}

	public String getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(String couponCount) {
		this.couponCount = couponCount;
	}

	public String getShopLocation() {
		return shopLocation;
	}

	public void setShopLocation(String shopLocation) {
		this.shopLocation = shopLocation;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getPickUserPhone() {
		return pickUserPhone;
	}

	public void setPickUserPhone(String pickUserPhone) {
		this.pickUserPhone = pickUserPhone;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getFastDeliveryTime() {
		return fastDeliveryTime;
	}

	public void setFastDeliveryTime(String fastDeliveryTime) {
		this.fastDeliveryTime = fastDeliveryTime;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getPackageFee() {
		return packageFee;
	}

	public void setPackageFee(String packageFee) {
		this.packageFee = packageFee;
	}

	public String getNewUserReduce() {
		return newUserReduce;
	}

	public void setNewUserReduce(String newUserReduce) {
		this.newUserReduce = newUserReduce;
	}

	public String getReducePrice() {
		return reducePrice;
	}

	public void setReducePrice(String reducePrice) {
		this.reducePrice = reducePrice;
	}

	public String getIsSupportSelfTake() {
		return isSupportSelfTake;
	}

	public void setIsSupportSelfTake(String isSupportSelfTake) {
		this.isSupportSelfTake = isSupportSelfTake;
	}

	public String getDeliveryPrice() {
		return deliveryPrice;
	}

	public void setDeliveryPrice(String deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getIsSupportTicket() {
		return isSupportTicket;
	}

	public void setIsSupportTicket(String isSupportTicket) {
		this.isSupportTicket = isSupportTicket;
	}

	public String getHaveWexinPay() {
		return haveWexinPay;
	}

	public void setHaveWexinPay(String haveWexinPay) {
		this.haveWexinPay = haveWexinPay;
	}

	public String getHaveAlipay() {
		return haveAlipay;
	}

	public void setHaveAlipay(String haveAlipay) {
		this.haveAlipay = haveAlipay;
	}

	public String getHaveCod() {
		return haveCod;
	}

	public void setHaveCod(String haveCod) {
		this.haveCod = haveCod;
	}

	/**
	 * Returns the stored reference, not a copy, so the result is null if setProductList was never
	 * called.
	 */
	public ArrayList<TakeawayProductVo> getProductList() {
		return productList;
	}

	public void setProductList(ArrayList<TakeawayProductVo> productList) {
		this.productList = productList;
	}

	public ArrayList<TakeawayDeliveryTimeVo> getDeliveryTime() {
		return deliveryTime;
	}

	/**
	 * Replaces the whole list reference; the previous list is neither merged nor copied into the
	 * new one.
	 */
	public void setDeliveryTime(ArrayList<TakeawayDeliveryTimeVo> deliveryTime) {
		this.deliveryTime = deliveryTime;
	}
	
	
	
}
