package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.vo.dyn.Dyn5007Vo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 动态页面搜索框（由FreeViewFactory创建，待实现）
 */
public class DynSearch5007 extends LinearLayout implements ISelfView {

    public DynSearch5007(Context context, Dyn5007Vo itemVo) {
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
