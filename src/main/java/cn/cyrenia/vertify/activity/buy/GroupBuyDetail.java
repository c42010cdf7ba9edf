package cn.cyrenia.vertify.activity.buy;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 团购详情
 */
public class GroupBuyDetail extends AppBaseAct {
}
