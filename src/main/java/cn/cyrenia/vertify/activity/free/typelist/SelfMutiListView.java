package cn.cyrenia.vertify.activity.free.typelist;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 收缩列表（由FreeViewFactory创建，待实现）
 */
public class SelfMutiListView extends LinearLayout implements ISelfView {

    public SelfMutiListView(Context context, FreePageVo pageVo, SelfMutiListViewItemVo itemVo, ArrayList<SelfMutiListViewItem2Vo> list, ScrollView parentScrollView) {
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
