package cn.cyrenia.vertify.activity.buy;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 商城订单详情
 */
public class BuyOrderDetail extends AppBaseAct {
}
