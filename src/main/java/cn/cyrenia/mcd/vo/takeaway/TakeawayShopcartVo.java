/*
 * Holds one shop's entry in a shopping cart as a plain bean: the shop's identity, several amounts
 * kept as Strings, and the list of cart products. Nothing is derived or checked here. The price
 * fields, the product count and the amount still needed before delivery must be worked out and
 * kept consistent by the code that fills the object.
 */
package cn.cyrenia.mcd.vo.takeaway;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

import java.util.ArrayList;

/**
 * 
 * 购物车的商家信息
 *
 */
public class TakeawayShopcartVo extends BaseReturnVo {

	/**
	 * originTotalprice, salePrice and totalPrice are three independent Strings, and changing one
	 * never updates the others.
	 */
	private String originTotalprice;//改价前金额\原价

	private String totalCount;//购物车商品数量
	private String shoppingcartId;//购物车id
	private String shopId;//商家
	private String shopName;//商家名称
	private String logoUrl;//商家logo
	private String saleMsg;//商家活动
	private String packageFee;//打包费
	private String salePrice;//改价后的金额
	private String totalPrice;//购物车金额
	private String isRest;//1是，0否
	/**
	 * The class does not compute this gap. It stays whatever the caller last set, even after
	 * totalPrice or productList changes.
	 */
	private String toSendPrice;//距起送差多少钱
	private ArrayList<TakeawayShopcartProductVo> productList;
	
	


	public String getOriginTotalprice() {
		return originTotalprice;
	}


	public void setOriginTotalprice(String originTotalprice) {
		this.originTotalprice = originTotalprice;
	}


	public String getTotalCount() {
		return totalCount;
	}


	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}


	public String getShoppingcartId() {
		return shoppingcartId;
	}


	public void setShoppingcartId(String shoppingcartId) {
		this.shoppingcartId = shoppingcartId;
	}


	public String getShopId() {
		return shopId;
	}


	public void setShopId(String shopId) {
		this.shopId = shopId;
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


	public String getSaleMsg() {
		return saleMsg;
	}


	public void setSaleMsg(String saleMsg) {
		this.saleMsg = saleMsg;
	}


	public String getPackageFee() {
		return packageFee;
	}


	public void setPackageFee(String packageFee) {
		this.packageFee = packageFee;
	}


	public String getSalePrice() {
		return salePrice;
	}


	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}


	public String getTotalPrice() {
		return totalPrice;
	}


	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}


	public String getIsRest() {
		return isRest;
	}


	public void setIsRest(String isRest) {
		this.isRest = isRest;
	}


	public String getToSendPrice() {
		return toSendPrice;
	}


	public void setToSendPrice(String toSendPrice) {
		this.toSendPrice = toSendPrice;
	}


	/**
	 * Returns the same list the object holds, so callers that change it also change this cart
	 * entry; it is null until setProductList is called.
	 */
	public ArrayList<TakeawayShopcartProductVo> getProductList() {
		return productList;
	}


	public void setProductList(ArrayList<TakeawayShopcartProductVo> productList) {
		this.productList = productList;
	}

	
	
	
}
