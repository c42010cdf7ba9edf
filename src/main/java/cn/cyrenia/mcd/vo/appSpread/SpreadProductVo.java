/*
 * One recommended product with id, name, recommendation text, picture URL and product page URL,
 * all strings read through getters; there are no setters.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 推广推荐商品
 */
public class SpreadProductVo extends BaseVo {

	private String productId;
	private String productName;
	private String productMsg;//推荐语
	private String picUrl;
	private String productUrl;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductMsg() {
		return productMsg;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getProductUrl() {
		return productUrl;
	}
}
