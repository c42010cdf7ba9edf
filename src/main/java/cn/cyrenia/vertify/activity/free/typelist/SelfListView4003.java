package cn.cyrenia.vertify.activity.free.typelist;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfListViewItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 自定义列表（由FreeViewFactory创建，待实现）
 */
public class SelfListView4003 extends LinearLayout implements ISelfView {

    public SelfListView4003(Context context, FreePageVo pageVo, SelfListViewItemVo itemVo, ArrayList<SelfListViewItem2Vo> list, ScrollView parentScrollView) {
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
