package cn.cyrenia.vertify.activity.xmpp;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 在线客服聊天
 */
public class XChatAct extends AppBaseAct {
    public static final String REQUEST_FROM_PARAM = "requestFrom";//来源
    public static final String REQUEST_FORM_PAGE = "page";//来自页面
    public static final String SERVER_INFO_PARAM = "serverInfo";//聊天对象
}
