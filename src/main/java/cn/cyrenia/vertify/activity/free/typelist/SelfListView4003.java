/*
 * Style 4003 of the custom list, built entirely by SelfListView4001's constructor from the same
 * five arguments.
 */
package cn.cyrenia.vertify.activity.free.typelist;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfListViewItemVo;

import java.util.ArrayList;

/**
 * 自定义列表（样式4003，同SelfListView4001）
 */
public class SelfListView4003 extends SelfListView4001 {

    /**
     * Every argument is passed through unchanged and nothing is overridden, so style 4003 renders
     * exactly as 4001 does.
     */
    public SelfListView4003(Context context, FreePageVo pageVo, SelfListViewItemVo itemVo, ArrayList<SelfListViewItem2Vo> list, ScrollView parentScrollView) {
        super(context, pageVo, itemVo, list, parentScrollView);
    }
}
