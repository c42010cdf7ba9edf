package cn.cyrenia.vertify.activity.free.dyn;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 付费阅读视频详情
 */
public class DynPaySourceVideoDetail extends AppBaseAct {
}
