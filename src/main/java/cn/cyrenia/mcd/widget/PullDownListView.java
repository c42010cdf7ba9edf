/*
 * ListView with pull-to-refresh and load-more. A header TextView and a footer TextView show
 * feedback and take no space while hidden; onTouchEvent follows a drag that starts at the top and
 * calls OnRefreshListener once it reaches pullDistance, while onScroll or a footer tap calls
 * OnFootRefreshListener. The caller closes each cycle: onHeadRefreshComplete after a refresh, and
 * onFootNodata with totals after each page, which is the only place haveMore is set and the footer
 * shown.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 下拉刷新、上拉加载更多的列表。列表带一个头部（下拉刷新提示），所以item位置从1开始
 */
public class PullDownListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 下拉刷新
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 加载更多
     */
    public interface OnFootRefreshListener {
        void onFootRefresh();
    }

    private TextView headText;// 下拉刷新提示
    protected TextView footView;// 加载更多
    private OnRefreshListener refreshListener;
    private OnFootRefreshListener footRefreshListener;
    private boolean canPull;// 是否可下拉刷新
    private boolean headRefreshing;
    private boolean footLoading;
    private boolean haveMore;// 是否还有更多数据
    /**
     * -1 means no drag is tracked; otherwise the y of a press that began with the list at the top.
     */
    private float downY = -1;
    /**
     * Pull threshold: 60 dp converted to pixels.
     */
    private final int pullDistance = PublicUtil.dip2px(60);

    public PullDownListView(Context context) {
        this(context, null);
    }

    public PullDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout head = new LinearLayout(context);
        headText = createTipView(context);
        headText.setVisibility(View.GONE);
        head.addView(headText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added as not selectable, so taps on the header are not reported as item clicks.
        addHeaderView(head, null, false);

        footView = createTipView(context);
        footView.setVisibility(View.GONE);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // Also not selectable; its own click listener calls loadMore instead.
        addFooterView(footView, null, false);
        setOnScrollListener(this);
    }

    private static TextView createTipView(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        int padding = PublicUtil.dip2px(12);
        tv.setPadding(0, padding, 0, padding);
        return tv;
    }

    /**
     * @param canPull 是否可下拉刷新
     */
    public void setonRefreshListener(OnRefreshListener listener, boolean canPull) {
        this.refreshListener = listener;
        this.canPull = canPull;
    }

    public void setonFootRefreshListener(OnFootRefreshListener listener) {
        this.footRefreshListener = listener;
    }

    /**
     * 显示刷新中（由调用方自己发起请求）
     */
    public void autoHeadRefresh() {
        headRefreshing = true;
        headText.setText("正在刷新…");
        headText.setVisibility(View.VISIBLE);
        // Scrolls to position 0, the header, so the refreshing text is on screen.
        setSelection(0);
    }

    /**
     * 刷新完成
     */
    public void onHeadRefreshComplete() {
        headRefreshing = false;
        headText.setVisibility(View.GONE);
    }

    /**
     * 加载完成，根据总数与已加载数决定是否还能加载更多
     */
    public void onFootNodata(int total, int loaded) {
        footLoading = false;
        // E.g. total 25 with loaded 20 gives haveMore true and a visible footer; loaded 25 hides
        // it.
        haveMore = loaded < total;
        footView.setText("加载更多");
        footView.setVisibility(haveMore ? View.VISIBLE : View.GONE);
    }

    private void loadMore() {
        // footLoading blocks repeat calls from onScroll, which fires again and again while the
        // footer is on screen, until onFootNodata clears it.
        if (haveMore && !footLoading && footRefreshListener != null) {
            footLoading = true;
            footView.setText("正在加载…");
            footRefreshListener.onFootRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Pull tracking is skipped while a refresh runs, so a second pull cannot start another
        // refresh.
        if (canPull && refreshListener != null && !headRefreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a press that starts with the list at the top begins tracking.
                    downY = isTop() ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY >= 0 && ev.getY() - downY > 0) {
                        headText.setText(ev.getY() - downY >= pullDistance ? "释放立即刷新" : "下拉刷新");
                        headText.setVisibility(View.VISIBLE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing at or beyond the threshold refreshes, e.g. pressed at y=100 and
                    // released at y=100+pullDistance; a shorter pull only hides the hint.
                    if (downY >= 0 && ev.getY() - downY >= pullDistance) {
                        autoHeadRefresh();
                        refreshListener.onRefresh();
                    } else if (!headRefreshing) {
                        headText.setVisibility(View.GONE);
                    }
                    downY = -1;
                    break;
            }
        }
        // The list still handles every event itself, so it keeps scrolling normally during a pull.
        return super.onTouchEvent(ev);
    }

    /**
     * 列表是否在顶部（头部收起时高度为0，滚回顶部时不会成为可见项）
     */
    private boolean isTop() {
        // && binds tighter than ||, so this reads: empty list, or the first visible position at or
        // before the header with the first child not above the top padding.
        return getChildCount() == 0 || getFirstVisiblePosition() <= getHeaderViewsCount()
                && getChildAt(0).getTop() >= getListPaddingTop();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滚动到底部（加载更多可见）时自动加载
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && footView.getVisibility() == View.VISIBLE) {
            loadMore();
        }
    }
}
