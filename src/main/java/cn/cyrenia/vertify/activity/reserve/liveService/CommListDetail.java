package cn.cyrenia.vertify.activity.reserve.liveService;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 生活服务评论列表
 */
public class CommListDetail extends AppBaseAct {
}
