/*
 * One application task, identified by id and title, with type, shop, source and completion codes
 * as ints read through getters.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 申请分销商的体验任务
 */
public class PromoteRegisterMissionVo extends BaseVo {

	private String id;
	private String title;
	/**
	 * Int fields default to 0 when never set.
	 */
	private int type;//任务类型 1、2
	private int shopType;//1
	private int sourceType;//1
	private int isComplete;//是否完成 1

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public int getShopType() {
		return shopType;
	}

	public int getSourceType() {
		return sourceType;
	}

	public int getIsComplete() {
		return isComplete;
	}
}
