package cn.cyrenia.vertify.activity.reserve.liveService;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 生活服务订单详情
 */
public class LivaeServiceOrderDetail extends AppBaseAct {
}
