/*
 * Style 4011 builds the same gallery as SelfGalleryView: the constructor forwards all four
 * arguments and nothing is overridden.
 */
package cn.cyrenia.vertify.activity.free.typegallery;

import android.content.Context;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItemVo;

import java.util.ArrayList;

/**
 * 自定义相册（样式4011，同SelfGalleryView）
 */
public class SelfGalleryView4011 extends SelfGalleryView {

    public SelfGalleryView4011(Context context, FreePageVo pageVo, SelfGalleryItemVo itemVo, ArrayList<SelfGalleryItem2Vo> list) {
        super(context, pageVo, itemVo, list);
    }
}
