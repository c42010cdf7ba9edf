package cn.cyrenia.vertify.activity.reserve.liveService;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 生活服务分类
 */
public class LiveServiceBase extends AppBaseAct {
}
