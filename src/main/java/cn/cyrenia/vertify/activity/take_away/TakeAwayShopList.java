package cn.cyrenia.vertify.activity.take_away;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 外卖店铺列表
 */
public class TakeAwayShopList extends AppBaseAct {
}
