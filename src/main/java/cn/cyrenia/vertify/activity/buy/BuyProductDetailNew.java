package cn.cyrenia.vertify.activity.buy;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 商品详情
 */
public class BuyProductDetailNew extends AppBaseAct {
}
