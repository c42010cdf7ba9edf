package cn.cyrenia.vertify.activity.appSpread;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 分销积分明细
 */
public class SpreadPointDetail extends AppBaseAct {
}
