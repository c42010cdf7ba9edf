package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.dyn.Dyn5008Vo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 动态页面地图跳转网页（由FreeViewFactory创建，待实现）
 */
public class DynMapUrl5008 extends LinearLayout implements ISelfView {

    public DynMapUrl5008(Context context, Dyn5008Vo itemVo, ScrollView parentScrollView) {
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
