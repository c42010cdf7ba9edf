/*
 * One product category of a shop together with its cart counts. Setters let the counts be updated
 * after cart changes.
 */
package cn.cyrenia.mcd.vo.takeaway;

/**
 * 商家商品分类
 */
public class TakeawayCategoryVo {

	private String categoryId;//分类id
	private String categoryName;//分类名称
	/**
	 * Two counts sit side by side here: categoryNumber is text, and categoryProductNum is an int
	 * that reads as 0 when unset.
	 */
	private String categoryNumber;//该分类下已加入购物车的商品数量
	private int categoryProductNum;//购物车商品在该分类下的数量

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryNumber() {
		return categoryNumber;
	}

	public void setCategoryNumber(String categoryNumber) {
		this.categoryNumber = categoryNumber;
	}

	public int getCategoryProductNum() {
		return categoryProductNum;
	}

	public void setCategoryProductNum(int categoryProductNum) {
		this.categoryProductNum = categoryProductNum;
	}
}
