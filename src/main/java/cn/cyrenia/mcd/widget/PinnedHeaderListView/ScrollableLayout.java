/*
 * LinearLayout set to vertical orientation; the one-argument constructor delegates to the
 * two-argument one with null attributes.
 */
package cn.cyrenia.mcd.widget.PinnedHeaderListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 头部加可滚动内容的竖直布局
 */
public class ScrollableLayout extends LinearLayout {

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
