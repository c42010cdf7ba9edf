package cn.cyrenia.vertify.activity.free.typenine;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 自定义格子（由FreeViewFactory创建，待实现）
 */
public class SelfGridView extends LinearLayout implements ISelfView {

    public SelfGridView(Context context, FreePageVo pageVo, SelfGridItemVo itemVo, ArrayList<SelfGridItem2Vo> list, ScrollView parentScrollView) {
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
