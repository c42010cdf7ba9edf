/*
 * One option inside a spec group, with its stock flag, extra price and plus price. Unlike the
 * service classes it has setters, so its values can be changed after it is built.
 */
package cn.cyrenia.mcd.vo.takeaway;

/**
 * 规格选项，例如 大杯
 */
public class DetailStandardVo {

	private String standardId;
	private String standardName;
	private String haveStock;//是否有库存 1有
	/**
	 * addPrice is added on top of the base product price, so a base of 10 with addPrice 3 gives
	 * 13. plusPrice plays the same role for the plus price when isPlus is "1".
	 */
	private String addPrice;//加价
	private String isPlus;//是否有plus价 1是
	private String plusPrice;//plus加价
	private String priceTagUrl;//plus小标签

	public String getStandardId() {
		return standardId;
	}

	public void setStandardId(String standardId) {
		this.standardId = standardId;
	}

	public String getStandardName() {
		return standardName;
	}

	public void setStandardName(String standardName) {
		this.standardName = standardName;
	}

	public String getHaveStock() {
		return haveStock;
	}

	public void setHaveStock(String haveStock) {
		this.haveStock = haveStock;
	}

	public String getAddPrice() {
		return addPrice;
	}

	public void setAddPrice(String addPrice) {
		this.addPrice = addPrice;
	}

	public String getIsPlus() {
		return isPlus;
	}

	public void setIsPlus(String isPlus) {
		this.isPlus = isPlus;
	}

	public String getPlusPrice() {
		return plusPrice;
	}

	public void setPlusPrice(String plusPrice) {
		this.plusPrice = plusPrice;
	}

	public String getPriceTagUrl() {
		return priceTagUrl;
	}

	public void setPriceTagUrl(String priceTagUrl) {
		this.priceTagUrl = priceTagUrl;
	}
}
