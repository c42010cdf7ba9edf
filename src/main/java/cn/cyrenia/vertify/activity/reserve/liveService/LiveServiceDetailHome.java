package cn.cyrenia.vertify.activity.reserve.liveService;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 生活服务店铺首页
 */
public class LiveServiceDetailHome extends AppBaseAct {
}
