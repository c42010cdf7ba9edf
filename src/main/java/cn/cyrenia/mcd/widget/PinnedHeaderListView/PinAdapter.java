/*
 * Base adapter for a list with a pinned header. By default each position reports the header as
 * gone, and configuring the header does nothing until a subclass overrides these methods.
 */
package cn.cyrenia.mcd.widget.PinnedHeaderListView;

import android.view.View;
import android.widget.BaseAdapter;

public abstract class PinAdapter extends BaseAdapter {
 public static final int PINNED_HEADER_GONE = 0;
 public static final int PINNED_HEADER_VISIBLE = 1;
 public static final int PINNED_HEADER_PUSHED_UP = 2;
 public void configurePinnedHeader(View header, int position) {
 }
 public int getPinnedHeaderState(int position) {
  return PINNED_HEADER_GONE;
 }
 
}
