package cn.cyrenia.vertify.activity.appPromote.promote;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 我的推广会员
 */
public class PromoteMyMemberList extends AppBaseAct {
}
