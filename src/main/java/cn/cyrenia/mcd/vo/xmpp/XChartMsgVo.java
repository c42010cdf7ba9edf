/*
 * Mutable message record for the chat screen, filled through setters; each int field is a small
 * code whose meaning is noted beside it, and sendStatus can be changed in place as a send goes on.
 */
package cn.cyrenia.mcd.vo.xmpp;

/**
 * 界面展示用的聊天消息
 */
public class XChartMsgVo {
	/**
	 * A String here, unlike the long id of the history record, so moving between the two needs an
	 * explicit conversion.
	 */
	private String id;
	private String msgContent;//文字或图片地址
	private int msgContentType;//1：文字，2：图片
	private int readStatus;//1：已读
	private int sendStatus;//1：发送中，2：发送成功，3：发送失败
	private int sendType;//1：我发送的，2：对方发送的

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public int getMsgContentType() {
		return msgContentType;
	}

	public void setMsgContentType(int msgContentType) {
		this.msgContentType = msgContentType;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}

	public int getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(int sendStatus) {
		this.sendStatus = sendStatus;
	}

	public int getSendType() {
		return sendType;
	}

	public void setSendType(int sendType) {
		this.sendType = sendType;
	}
}
