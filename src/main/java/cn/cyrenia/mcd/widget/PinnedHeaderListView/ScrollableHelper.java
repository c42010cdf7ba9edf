/*
 * Holds only the interface through which a container reports which view currently scrolls.
 */
package cn.cyrenia.mcd.widget.PinnedHeaderListView;

import android.view.View;

/**
 * ScrollableLayout的滚动辅助
 */
public class ScrollableHelper {

    /**
     * 提供当前可滚动的视图
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
