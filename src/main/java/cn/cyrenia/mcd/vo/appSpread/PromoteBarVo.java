/*
 * Holds the distribution bar switch, tip text and promoter flag as strings, with getters only and
 * no setters.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 分销条
 */
public class PromoteBarVo extends BaseVo {

	private String haveAppSpread;//分销开关 1
	private String spreadDes;//提示
	private String isPromoter;//是否分销商 1

	public String getHaveAppSpread() {
		return haveAppSpread;
	}

	public String getSpreadDes() {
		return spreadDes;
	}

	public String getIsPromoter() {
		return isPromoter;
	}
}
