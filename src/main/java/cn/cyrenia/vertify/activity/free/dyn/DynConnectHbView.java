package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;

/**
 * 红包（由FreeViewFactory创建，待实现）
 */
public class DynConnectHbView extends LinearLayout implements ISelfViewDyn {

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

    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public void setLoadendListener(ILoadDataEndListener loadEndListener) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
