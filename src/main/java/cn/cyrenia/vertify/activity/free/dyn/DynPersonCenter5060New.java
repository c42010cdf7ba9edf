package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.dyn.Dyn5060Vo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;

/**
 * 个人中心5060新样式（由FreeViewFactory创建，待实现）
 */
public class DynPersonCenter5060New extends LinearLayout implements ISelfViewDyn {

    public DynPersonCenter5060New(Context context, Dyn5060Vo itemVo, ScrollView parentScrollView, FreeAct freeAct) {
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
