package cn.cyrenia.vertify.activity.buy;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 折扣商品列表
 */
public class BuyDisCountProductList extends AppBaseAct {
}
