package cn.cyrenia.vertify.activity.appSpread;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 我的分销会员
 */
public class SpreadMyMemberList extends AppBaseAct {
}
