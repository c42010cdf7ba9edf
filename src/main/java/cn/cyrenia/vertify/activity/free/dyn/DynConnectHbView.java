/*
 * Red-packet slot that only holds a place in the page: an empty LinearLayout with no children, no
 * data and no lifecycle work.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.LinearLayout;

import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 红包（页面数据不带红包内容，只占位）
 */
public class DynConnectHbView extends LinearLayout implements ISelfView {

    /**
     * Only the context reaches the superclass; the page and the string are not kept.
     */
    public DynConnectHbView(Context context, FreeAct freeAct, String s) {
        super(context);
    }

    @Override
    public void init() {
    }

    @Override
    public boolean isOnMethod() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
