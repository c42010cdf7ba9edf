package cn.cyrenia.vertify.activity.share;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 分享
 */
public class ShareAct extends AppBaseAct {
}
