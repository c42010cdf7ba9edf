package cn.cyrenia.vertify.activity.appSpread;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 分销等级详情
 */
public class SpreadGradeDetail extends AppBaseAct {
}
