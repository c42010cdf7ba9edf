/*
 * Image carousel on a ViewPager. The adapter creates one RemoteImageView per gallery entry when it
 * is needed and removes it when the pager drops that page. The gallery list is captured once in
 * init, with null replaced by an empty list so getCount returns zero instead of failing.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.vo.free.selfViewBannerItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 轮播图：左右滑动翻看图片
 */
public class SelfViewBanner extends ViewPager implements ISelfView {
    private Context context;
    private SelfDefineItemVo itemVo;
    private ArrayList<selfViewBannerItemVo> galleryList;

    public SelfViewBanner(Context context, SelfDefineItemVo itemVo) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        init();
    }

    @Override
    public void init() {
        galleryList = itemVo.getGalleryList() == null ? new ArrayList<selfViewBannerItemVo>() : itemVo.getGalleryList();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return galleryList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own image view, so comparing by identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                RemoteImageView imageView = new RemoteImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageUrl(galleryList.get(position).getPicUrl());
                // instantiateItem must add the view to the container itself; ViewPager only keeps
                // the returned object as the page key.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added; the pager keeps only pages
                // near the current one, so images are created again when revisited.
                container.removeView((View) object);
            }
        });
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
