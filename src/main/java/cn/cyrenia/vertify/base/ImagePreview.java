package cn.cyrenia.vertify.base;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 图片预览
 */
public class ImagePreview extends AppBaseAct {
}
