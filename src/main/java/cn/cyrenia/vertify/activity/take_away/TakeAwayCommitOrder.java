package cn.cyrenia.vertify.activity.take_away;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 外卖提交订单
 */
public class TakeAwayCommitOrder extends AppBaseAct {
}
