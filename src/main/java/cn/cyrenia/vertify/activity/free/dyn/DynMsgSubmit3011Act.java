package cn.cyrenia.vertify.activity.free.dyn;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 表单提交
 */
public class DynMsgSubmit3011Act extends AppBaseAct {
}
