package cn.cyrenia.vertify.activity.free.dyn;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 门店
 */
public class NewShopAct extends AppBaseAct {
}
