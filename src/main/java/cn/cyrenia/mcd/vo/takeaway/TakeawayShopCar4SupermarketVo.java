/*
 * The result of adding or removing a supermarket product: which product changed, its new cart
 * count, and the categories whose counts changed, so only those need refreshing.
 */
package cn.cyrenia.mcd.vo.takeaway;

import java.util.ArrayList;

/**
 * 超市加入/移除购物车的返回
 */
public class TakeawayShopCar4SupermarketVo {

	/**
	 * Each entry is a TakeawayCategoryVo that carries that category's updated count.
	 */
	private ArrayList<TakeawayCategoryVo> changePoductCategoryList;//数量有变化的分类
	private String changePoductId;//数量有变化的商品id
	/**
	 * Primitive int, so it reads as 0 when unset.
	 */
	private int changePoductShopCarNum;//该商品在购物车中的数量

	public ArrayList<TakeawayCategoryVo> getChangePoductCategoryList() {
		return changePoductCategoryList;
	}

	public void setChangePoductCategoryList(ArrayList<TakeawayCategoryVo> changePoductCategoryList) {
		this.changePoductCategoryList = changePoductCategoryList;
	}

	public String getChangePoductId() {
		return changePoductId;
	}

	public void setChangePoductId(String changePoductId) {
		this.changePoductId = changePoductId;
	}

	public int getChangePoductShopCarNum() {
		return changePoductShopCarNum;
	}

	public void setChangePoductShopCarNum(int changePoductShopCarNum) {
		this.changePoductShopCarNum = changePoductShopCarNum;
	}
}
