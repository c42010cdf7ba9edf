package cn.cyrenia.vertify.activity.xmpp;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 在线客服聊天
 */
public class XChatAct extends AppBaseAct {
}
