/*
 * A ViewPager tab bar: a scrollable row of TextView tabs, one per adapter page and titled from
 * getPageTitle. A 2dp bar is painted under the selected tab. setViewPager must come first, because
 * notifyDataSetChanged reads pager and its adapter. A page listener keeps currentPosition in step
 * with the pager, updateTabStyles recolours the tabs, and onDraw moves the bar. Style setters
 * apply to the existing tabs at once and are reused whenever the tabs are rebuilt.
 */
package cn.cyrenia.mcd.widget.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * ViewPager的标签栏：每页一个标签（页面标题），选中页的标签下画一条线，点击标签切换页面
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint linePaint = new Paint();
    private ViewPager pager;
    /**
     * The selected page index, which is also the child index in tabsContainer because tabs are
     * added in adapter order.
     */
    private int currentPosition;
    /**
     * Both default to 0, which is fully transparent, so callers are expected to set them.
     */
    private int textColor, textColorSelected;
    /**
     * 0 means "keep the TextView's own size", and a textSizeSelected of 0 falls back to textSize.
     */
    private int textSize, textSizeSelected;
    private boolean shouldExpand;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to at least the visible width, so expanded tabs can split
        // that width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and without this the underline would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The listener catches both swipes and setCurrentItem calls, including those made by tab
        // clicks.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyles();
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * 按适配器的页面标题重建标签
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // This final copy of i is what each click listener captures.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(PublicUtil.dip2px(12), 0, PublicUtil.dip2px(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // When expanded, each tab gets width 0 and weight 1, so 4 tabs across 360px get 90px
            // each. Otherwise each tab wraps its title plus 12dp padding on each side.
            tabsContainer.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Re-synced here because the old children and their styles were just removed.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setTextColor(selected ? textColorSelected : textColor);
            if (textSize > 0) {
                // Example: textSize 30 and textSizeSelected 0 give 30px to every tab; with
                // textSizeSelected 36 only the selected tab gets 36px.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected && textSizeSelected > 0 ? textSizeSelected : textSize);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index outside the children, for example before any tabs
        // exist.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            // The bar runs along the bottom 2dp of the strip, between the selected tab's left and
            // right edges.
            canvas.drawRect(tab.getLeft(), getHeight() - PublicUtil.dip2px(2), tab.getRight(), getHeight(), linePaint);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        updateTabStyles();
    }

    /**
     * 选中标签下划线的颜色
     */
    public void setBottomLineResource(int color) {
        // The argument is used directly as a colour value by Paint, and invalidate repaints the
        // bar.
        linePaint.setColor(color);
        invalidate();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTextSizeSelected(int textSizePx) {
        this.textSizeSelected = textSizePx;
        updateTabStyles();
    }

    /**
     * 标签是否平分宽度
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Without a pager there are no tabs yet, and the flag is read when they are first built.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }
}
