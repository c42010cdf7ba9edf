/*
 * Holds the inviter's name, phone, avatar URL and invite code, all strings exposed through getters
 * only, with no setters.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 邀请人信息
 */
public class PromoteInviMemberInfoVo extends BaseVo {

	private String inviterName;
	private String inviteCode;
	private String inviterPhone;
	private String inviterHeadUrl;

	public String getInviterName() {
		return inviterName;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public String getInviterPhone() {
		return inviterPhone;
	}

	public String getInviterHeadUrl() {
		return inviterHeadUrl;
	}
}
