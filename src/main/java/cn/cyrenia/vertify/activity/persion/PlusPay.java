package cn.cyrenia.vertify.activity.persion;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 加加购开通支付
 */
public class PlusPay extends AppBaseAct {
}
