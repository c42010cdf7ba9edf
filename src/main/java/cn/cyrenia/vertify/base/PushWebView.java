package cn.cyrenia.vertify.base;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 推送消息网页
 */
public class PushWebView extends AppBaseAct {
}
