package cn.cyrenia.vertify.activity.infoRelease;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 信息来源分类列表
 */
public class InfoSubCategorySourceList extends AppBaseAct {
}
