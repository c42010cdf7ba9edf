package cn.cyrenia.vertify.activity.infoRelease;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 信息发布详情
 */
public class InfoReleaseDetail extends AppBaseAct {
}
