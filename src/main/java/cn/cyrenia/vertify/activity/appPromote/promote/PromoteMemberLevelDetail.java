package cn.cyrenia.vertify.activity.appPromote.promote;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 推广会员等级详情
 */
public class PromoteMemberLevelDetail extends AppBaseAct {
}
