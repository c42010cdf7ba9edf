/*
 * One poster image URL, listed in PromoteInviVo.picList.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 邀请海报
 */
public class PromoteInviPicVo extends BaseVo {

	private String picUrl;

	public String getPicUrl() {
		return picUrl;
	}
}
