package cn.cyrenia.vertify.activity.infoRelease;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 我的发布
 */
public class InfoMyReleaseInfoList extends AppBaseAct {
}
