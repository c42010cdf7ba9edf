package cn.cyrenia.vertify.activity.persion;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 注册
 */
public class RegNew extends AppBaseAct {
}
