package cn.cyrenia.vertify.activity.free.dyn;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 资讯详情
 */
public class DynMsgDetail extends AppBaseAct {
}
