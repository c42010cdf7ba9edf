package cn.cyrenia.vertify.activity.take_away;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 外卖商品详情（新）
 */
public class TakeAwayProductDetailNew extends AppBaseAct {
}
