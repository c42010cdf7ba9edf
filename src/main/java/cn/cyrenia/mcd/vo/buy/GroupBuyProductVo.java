/*
 * Describes a group-buy product for returning to a caller, adding its own String fields to those
 * inherited from BaseReturnVo. Each setter stores its argument as given and each getter returns
 * it, with no checks or conversions.
 */
package cn.cyrenia.mcd.vo.buy;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

public class GroupBuyProductVo extends BaseReturnVo{
	

	/**
	 * Stored as text and not computed here from totalProduct, stock or groupCount.
	 */
	private String percentage; //百分比

	public String getPercentage() {
		return percentage;
	}
	 public void setPercentage(String percentage) {
		this.percentage = percentage;
	}
	 
	 /**
	  * Kept separate from stock, and the class keeps no link between the two values.
	  */
	 private String totalProduct; //库存数

	public String getTotalProduct() {
		return totalProduct;
	}

	public void setTotalProduct(String totalProduct) {
		this.totalProduct = totalProduct;
	}
	 
	 
	 private String productName;
	 
	public String getProductName() {
		return productName;
	}


	public void setProductName(String productName) {
		this.productName = productName;
	}


	private String resultMinPrice;


	public String getResultMinPrice() {
		return resultMinPrice;
	}


	public void setResultMinPrice(String resultMinPrice) {
		this.resultMinPrice = resultMinPrice;
	}

	private String groupProductId;
	 
	private String groupCount;
    public String getGroupProductId() {
		return groupProductId;
	}


	public void setGroupProductId(String groupProductId) {
		this.groupProductId = groupProductId;
	}


	public String getGroupCount() {
		return groupCount;
	}


	public void setGroupCount(String groupCount) {
		this.groupCount = groupCount;
	}

	private String mainImg;

	public String getMainImg() {
		return mainImg;
	}


	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}
    
	private String stock;

	public String getStock() {
		return stock;
	}


	public void setStock(String stock) {
		this.stock = stock;
	}
    
    /**
     * A String rather than a boolean, so callers compare its text and must allow for null.
     */
    private String isVirtual;


	public String getIsVirtual() {
		return isVirtual;
	}


	public void setIsVirtual(String isVirtual) {
		this.isVirtual = isVirtual;
	}



}
