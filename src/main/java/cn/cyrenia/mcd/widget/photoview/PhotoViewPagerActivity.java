package cn.cyrenia.mcd.widget.photoview;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 图片浏览
 */
public class PhotoViewPagerActivity extends AppBaseAct {
}
