/*
 * ScrollView set up by both constructors to allow overscroll at its edges and to stretch a shorter
 * child to fill the visible height.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义页面的滚动布局：滚到顶部或底部时可继续拉动并回弹
 */
public class ElasticScrollView extends ScrollView {

    public ElasticScrollView(Context context) {
        super(context);
        init();
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        setFillViewport(true);
    }
}
