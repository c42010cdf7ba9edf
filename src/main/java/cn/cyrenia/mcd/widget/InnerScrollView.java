/*
 * ScrollView placed inside a parent ScrollView given at construction; it switches the parent's
 * right to intercept touches so the inner view scrolls until it reaches the edge in the drag
 * direction, then the parent takes over.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 嵌在页面ScrollView中的ScrollView：内容可滚动时自己滚动，滚到顶部或底部后交给父ScrollView
 */
public class InnerScrollView extends ScrollView {
    private final ScrollView parentScrollView;
    private float lastY;

    public InnerScrollView(Context context, ScrollView parentScrollView) {
        super(context);
        this.parentScrollView = parentScrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            // On press, the parent may intercept only if the inner content cannot scroll either
            // way, e.g. content shorter than the view.
            setParentScrollAble(!canScrollVertically(1) && !canScrollVertically(-1));
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - lastY;
            lastY = ev.getY();
            //向下拉且已到顶部，或向上推且已到底部：交给父ScrollView
            boolean atEdge = dy > 0 ? !canScrollVertically(-1) : !canScrollVertically(1);
            setParentScrollAble(atEdge);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Restored on up or cancel so the parent is not left blocked.
            setParentScrollAble(true);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * @param flag true：父ScrollView可拦截滑动
     */
    private void setParentScrollAble(boolean flag) {
        if (parentScrollView != null) {
            // Inverted: letting the parent scroll means not disallowing its interception.
            parentScrollView.requestDisallowInterceptTouchEvent(!flag);
        }
    }
}
