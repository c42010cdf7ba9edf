package cn.cyrenia.vertify.activity.share;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 分享图片
 */
public class ShareActNew extends AppBaseAct {
}
