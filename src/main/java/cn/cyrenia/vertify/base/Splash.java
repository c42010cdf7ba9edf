package cn.cyrenia.vertify.base;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 启动广告
 */
public class Splash extends AppBaseAct {
}
