/*
 * Horizontal strip of picture cards. Each list entry becomes a vertical cell with a fixed-width
 * image above a one-line title, and all cells sit in one LinearLayout that the scroller wraps.
 * Cells take the scroller's height and the image gets whatever height the title leaves, so the
 * strip's height is set by whoever sizes this view.
 */
package cn.cyrenia.vertify.activity.free.typegallery;

import android.content.Context;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 自定义相册：图片和标题横向排列，左右滑动查看
 */
public class SelfGalleryView extends HorizontalScrollView implements ISelfView {
    private Context context;
    private ArrayList<SelfGalleryItem2Vo> list;

    public SelfGalleryView(Context context, FreePageVo pageVo, SelfGalleryItemVo itemVo, ArrayList<SelfGalleryItem2Vo> list) {
        super(context);
        this.context = context;
        this.list = list;
        FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        init();
    }

    @Override
    public void init() {
        setHorizontalScrollBarEnabled(false);
        // 4 dp around each cell, converted to pixels.
        int padding = PublicUtil.dip2px(4);
        // Horizontal by default, so the cells sit side by side.
        LinearLayout layout = new LinearLayout(context);
        for (SelfGalleryItem2Vo item2Vo : list) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(padding, padding, padding, padding);

            RemoteImageView imageView = new RemoteImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageUrl(item2Vo.getData_pic());
            // Width 120 dp, height 0 with weight 1: the image fills the cell height left after the
            // title.
            cell.addView(imageView, new LinearLayout.LayoutParams(PublicUtil.dip2px(120), 0, 1));

            TextView titleView = new TextView(context);
            titleView.setText(item2Vo.getData_title());
            titleView.setMaxLines(1);
            cell.addView(titleView);
            // MATCH_PARENT height stretches every cell to the strip's height.
            layout.addView(cell, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // fillViewport stretches the strip to at least the scroller's width when the cells are
        // narrower than it.
        setFillViewport(true);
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
