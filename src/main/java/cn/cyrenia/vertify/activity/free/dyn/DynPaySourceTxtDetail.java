package cn.cyrenia.vertify.activity.free.dyn;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 付费阅读图文详情
 */
public class DynPaySourceTxtDetail extends AppBaseAct {
}
