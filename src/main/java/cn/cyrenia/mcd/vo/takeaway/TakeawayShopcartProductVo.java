/*
 * One cart line: the cart entry id, the product, its chosen spec as display text, the unit price,
 * the quantity and the categories it belongs to. All fields have setters.
 */
package cn.cyrenia.mcd.vo.takeaway;

import java.util.ArrayList;

/**
 * 购物车中的商品
 */
public class TakeawayShopcartProductVo {

	private String shoppingcartId;//购物车商品id
	private String productId;
	private String productName;
	private String standardStr;//规格字符串
	/**
	 * Price and count are both strings, so a line total needs both parsed: price "2.5" with count
	 * "4" gives 10.
	 */
	private String price;//单价
	private String count;//数量
	/**
	 * The categories this product belongs to, each a TakeawayCategoryVo with its own cart count.
	 */
	private ArrayList<TakeawayCategoryVo> categoryList;//商品所属分类

	public String getShoppingcartId() {
		return shoppingcartId;
	}

	public void setShoppingcartId(String shoppingcartId) {
		this.shoppingcartId = shoppingcartId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getStandardStr() {
		return standardStr;
	}

	public void setStandardStr(String standardStr) {
		this.standardStr = standardStr;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public ArrayList<TakeawayCategoryVo> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(ArrayList<TakeawayCategoryVo> categoryList) {
		this.categoryList = categoryList;
	}
}
