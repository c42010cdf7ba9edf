/*
 * Carousel built on a ViewPager: setPages installs the data and a holder factory, and start and
 * pause drive a Runnable on a Handler that turns one page every DELAY ms and wraps to the first.
 * playing and the pending Runnable are the shared state; pause clears both and also runs on
 * detach, so a removed banner stops posting.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setPages设置数据和页面，start开始自动轮播
 */
public class MZBannerView<T> extends RelativeLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final int DELAY = 3000;
    private ViewPager viewPager;
    private List<T> datas = new ArrayList<T>();
    private MZHolderCreator holderCreator;
    private Handler handler = new Handler();
    private boolean playing;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing moves and the Runnable is not posted again, so looping
            // stops until start() is called.
            if (playing && datas.size() > 1) {
                // Modulo wraps the last page to the first, e.g. with 3 pages index 2 goes to
                // (2+1)%3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        // Null becomes an empty list so getCount and the loop never read null.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.holderCreator = mzHolderCreator;
        // A new adapter each call, so calling setPages again rebuilds every page.
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    /** 开始轮播 */
    public void start() {
        // Removing any pending callback first keeps repeated start() calls from stacking several
        // loops.
        pause();
        playing = true;
        handler.postDelayed(loopRunnable, DELAY);
    }

    /** 暂停轮播 */
    public void pause() {
        playing = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh holder and view from the factory; nothing is reused.
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, datas.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
