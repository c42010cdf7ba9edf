package cn.cyrenia.vertify.activity.appSpread;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 分销网页
 */
public class SpreadWebView extends AppBaseAct {
}
