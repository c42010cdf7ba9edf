package cn.cyrenia.vertify.activity.take_away;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 外卖店铺详情
 */
public class TakeawayShopDetail extends AppBaseAct {
}
