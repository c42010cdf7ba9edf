/*
 * One roster contact; only firstLetter has a setter, so a caller can assign or recompute the index
 * letter while jid, nickName and headFace stay read-only.
 */
package cn.cyrenia.mcd.vo.xmpp;

/**
 * 好友（getRoster 的 rosterArray 项）
 */
public class XRosterVo {
	private String jid;//好友jid
	private String nickName;//昵称
	private String headFace;//头像
	private String firstLetter;//昵称拼音首字母，非字母为#

	public String getJid() {
		return jid;
	}

	public String getNickName() {
		return nickName;
	}

	public String getHeadFace() {
		return headFace;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}
}
