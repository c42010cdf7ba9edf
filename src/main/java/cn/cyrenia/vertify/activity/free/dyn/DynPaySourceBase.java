package cn.cyrenia.vertify.activity.free.dyn;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 付费阅读资源
 */
public class DynPaySourceBase extends AppBaseAct {
}
