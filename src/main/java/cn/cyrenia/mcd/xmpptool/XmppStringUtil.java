/*
 * Returns the text before the first '@' of a jid, e.g. "user@host/res" gives "user"; null stays
 * null.
 */
package cn.cyrenia.mcd.xmpptool;

/**
 * xmpp 字符串工具
 */
public class XmppStringUtil {

	/**
	 * 从jid（用户名@服务器/资源）中取用户名
	 */
	public static String getUserNameByJid(String jid) {
		if (jid == null) {
			return null;
		}
		int index = jid.indexOf("@");
		return index >= 0 ? jid.substring(0, index) : jid;
	}
}
