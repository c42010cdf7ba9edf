package cn.cyrenia.vertify.activity.appSpread;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 分销商品列表
 */
public class SpreadProductList extends AppBaseAct {
}
