package cn.cyrenia.vertify.activity.free.typegallery;

import android.content.Context;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 自定义相册（由FreeViewFactory创建，待实现）
 */
public class SelfGalleryView extends LinearLayout implements ISelfView {

    public SelfGalleryView(Context context, FreePageVo pageVo, SelfGalleryItemVo itemVo, ArrayList<SelfGalleryItem2Vo> list) {
        super(context);
    }

    @Override
    public void init() {
    }

    @Override
    public boolean isOnMethod() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
