package cn.cyrenia.mcd.widget.PinnedHeaderListView;

import android.support.v4.app.Fragment;

/**
 * 可放入ScrollableLayout的Fragment，提供其可滚动的视图
 */
public abstract class ScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
}
