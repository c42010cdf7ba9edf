package cn.cyrenia.vertify.activity.share;

import android.graphics.Bitmap;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 分享图片
 */
public class ShareActNew extends AppBaseAct {
    /**
     * 要分享的图片
     */
    public static Bitmap sharePicBitMap;
}
