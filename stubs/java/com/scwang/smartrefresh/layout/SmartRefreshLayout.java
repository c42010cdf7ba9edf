/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry here
 * serves: a plain container around its content (a list) that calls its load-more listener when the list is at its
 * end, either scrolled there (auto load-more) or pulled up there. Pull-down refresh has no header here: a pull down
 * only reports the header's movement (when refresh is enabled). Only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
        return this;
    }

    /** Closes an open header or footer: ends the loading state. */
    public boolean closeHeaderOrFooter() {
        loading = false;
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // 自动加载：内容滚到底部时加载更多
        child.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (enableAutoLoadMore && !v.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop && !contentCanScroll(ev.getY() < downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The header argument is null and percent is the drag divided by the layout's
                // height, with a header height of 0, unlike SmartRefreshLayout, which passes its
                // RefreshHeader and measures the drag against that header's height.
                if (enableRefresh && dy > touchSlop && multiPurposeListener != null) {
                    // 下拉：头部随手指移动
                    multiPurposeListener.onHeaderMoving(null, true, dy / getHeight(), (int) dy, 0, getHeight());
                }
                return true;
            // Releasing a pull down does nothing here, unlike SmartRefreshLayout, which starts a
            // refresh once the header is released past its trigger height.
            case MotionEvent.ACTION_UP:
                if (downY - ev.getY() > touchSlop && !contentCanScroll(true)) {
                    loadMore(); // 在列表底部上拉
                }
                return true;
            default:
                return true;
        }
    }

    private boolean contentCanScroll(boolean down) {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(down ? 1 : -1);
    }

    private void loadMore() {
        if (enableLoadMore && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
