package cn.cyrenia.vertify.activity.appPromote;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 推广网页
 */
public class PromoteWebView extends AppBaseAct {
}
