package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001ItemVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001Vo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;

import java.util.ArrayList;

/**
 * 动态页面留言提交（由FreeViewFactory创建，待实现）
 */
public class DynMsgSubmit5001 extends LinearLayout implements ISelfViewDyn {

    public DynMsgSubmit5001(Context context, FreePageVo pageVo, Dyn5001Vo itemVo, ArrayList<Dyn5001ItemVo> list, ScrollView parentScrollView, FreeAct freeAct) {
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
