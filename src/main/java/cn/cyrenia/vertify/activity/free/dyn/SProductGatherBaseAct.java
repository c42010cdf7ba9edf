package cn.cyrenia.vertify.activity.free.dyn;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 商品聚合
 */
public class SProductGatherBaseAct extends AppBaseAct {
}
