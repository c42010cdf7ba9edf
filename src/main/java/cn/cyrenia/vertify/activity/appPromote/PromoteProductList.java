package cn.cyrenia.vertify.activity.appPromote;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 推广商品列表
 */
public class PromoteProductList extends AppBaseAct {
}
