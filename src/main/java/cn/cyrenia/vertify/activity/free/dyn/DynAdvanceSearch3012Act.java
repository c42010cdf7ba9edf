package cn.cyrenia.vertify.activity.free.dyn;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 高级搜索
 */
public class DynAdvanceSearch3012Act extends AppBaseAct {
}
