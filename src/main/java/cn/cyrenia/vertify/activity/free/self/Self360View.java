package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.free.Self360Item2Vo;
import cn.cyrenia.mcd.vo.free.Self360ItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 360°全景（由FreeViewFactory创建，待实现）
 */
public class Self360View extends LinearLayout implements ISelfView {

    public Self360View(Context context, Self360ItemVo itemVo, ArrayList<Self360Item2Vo> list, ScrollView parentScrollView) {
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
