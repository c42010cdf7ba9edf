package cn.cyrenia.vertify.activity.appPromote;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 推广商城
 */
public class PromoteMall extends AppBaseAct {
}
