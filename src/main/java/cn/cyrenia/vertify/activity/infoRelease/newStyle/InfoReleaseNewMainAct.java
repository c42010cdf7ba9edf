package cn.cyrenia.vertify.activity.infoRelease.newStyle;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 信息发布首页
 */
public class InfoReleaseNewMainAct extends AppBaseAct {
}
