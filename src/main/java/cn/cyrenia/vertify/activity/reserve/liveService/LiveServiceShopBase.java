package cn.cyrenia.vertify.activity.reserve.liveService;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 生活服务店铺分类
 */
public class LiveServiceShopBase extends AppBaseAct {
}
