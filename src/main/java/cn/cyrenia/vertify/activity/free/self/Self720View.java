/*
 * Shows one panorama picture inside a horizontal scroller. The image is as tall as the scroller
 * and as wide as its aspect ratio needs, so the user scrolls sideways to see all of it.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.free.Self720ItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 720°全景：全景图片按控件高度显示，左右滑动查看
 */
public class Self720View extends HorizontalScrollView implements ISelfView {
    private Context context;
    private Self720ItemVo itemVo;

    public Self720View(Context context, Self720ItemVo itemVo, ScrollView parentScrollView) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        init();
    }

    @Override
    public void init() {
        setHorizontalScrollBarEnabled(false);
        RemoteImageView imageView = new RemoteImageView(context);
        // adjustViewBounds with a WRAP_CONTENT width lets the width follow the picture's aspect
        // ratio at the matched height; FIT_START pins the picture to the start edge.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        imageView.setImageUrl(itemVo.getData_pic());
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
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
