package cn.cyrenia.vertify.activity.free.function;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 表单详情
 */
public class FormDetail extends AppBaseAct {
}
