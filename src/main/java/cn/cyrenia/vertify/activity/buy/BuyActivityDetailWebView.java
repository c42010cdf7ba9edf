package cn.cyrenia.vertify.activity.buy;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 商城活动详情
 */
public class BuyActivityDetailWebView extends AppBaseAct {
}
