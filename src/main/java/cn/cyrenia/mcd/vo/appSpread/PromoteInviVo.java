/*
 * Invitation details: poster images as PromoteInviPicVo items, rules, invite code and QR link,
 * read through getters.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;
import java.util.ArrayList;

/**
 * 分享有奖邀请详情
 */
public class PromoteInviVo extends BaseVo {

	/**
	 * Not initialized here, so it is null unless filled.
	 */
	private ArrayList<PromoteInviPicVo> picList;//海报
	private String rules;//规则，urlencode的html
	private String inviteCode;//邀请码
	private String uploadUrl;//二维码链接

	public ArrayList<PromoteInviPicVo> getPicList() {
		return picList;
	}

	public String getRules() {
		return rules;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public String getUploadUrl() {
		return uploadUrl;
	}
}
