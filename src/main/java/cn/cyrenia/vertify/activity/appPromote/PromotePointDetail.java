package cn.cyrenia.vertify.activity.appPromote;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 推广积分明细
 */
public class PromotePointDetail extends AppBaseAct {
}
