package cn.cyrenia.vertify.activity.appSpread;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 分销商城
 */
public class SpreadMall extends AppBaseAct {
}
