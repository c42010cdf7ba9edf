package cn.cyrenia.vertify.activity.buy;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 虚拟商品订单详情
 */
public class BuyVirtualOrderDetail extends AppBaseAct {
}
