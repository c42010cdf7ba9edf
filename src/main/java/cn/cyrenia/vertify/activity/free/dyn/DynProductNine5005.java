package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;

/**
 * 动态页面产品展示九宫格（由FreeViewFactory创建，待实现）
 */
public class DynProductNine5005 extends LinearLayout implements ISelfViewDyn {

    public DynProductNine5005(FreeAct freeAct, Context context, FreePageVo pageVo, DynProductVo itemVo, ScrollView parentScrollView) {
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
