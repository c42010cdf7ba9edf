/*
 * Read-only holder for one past chat message; it exposes getters only, and msgType tells whether
 * msgBody is text or an image address.
 */
package cn.cyrenia.mcd.vo.xmpp;

/**
 * 历史聊天记录（getChatlogs 的 msgArray 项）
 */
public class XChartHistoryMsgVo {
	private long id;
	private String senderJID;//发送方用户名
	private String msgBody;//消息内容（图片消息为图片地址）
	private int msgType;//1：文字，2：图片
	/**
	 * Kept as a String, so the millisecond value must be parsed before any arithmetic on it.
	 */
	private String msgTime;//发送时间（毫秒）

	public long getId() {
		return id;
	}

	public String getSenderJID() {
		return senderJID;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getMsgTime() {
		return msgTime;
	}
}
