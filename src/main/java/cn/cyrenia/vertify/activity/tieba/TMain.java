package cn.cyrenia.vertify.activity.tieba;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 贴吧首页
 */
public class TMain extends AppBaseAct {
}
