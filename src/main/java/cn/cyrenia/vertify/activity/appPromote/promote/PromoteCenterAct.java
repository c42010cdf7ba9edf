package cn.cyrenia.vertify.activity.appPromote.promote;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 推广员中心
 */
public class PromoteCenterAct extends AppBaseAct {
}
