/*
 * Style 4007 of the custom grid, built entirely by SelfGridView's constructor with the same
 * arguments.
 */
package cn.cyrenia.vertify.activity.free.typenine;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridItemVo;

import java.util.ArrayList;

/**
 * 自定义格子（样式4007，同SelfGridView）
 */
public class SelfGridView4007 extends SelfGridView {

    /**
     * Nothing is overridden, so this style shows the same three-column grid with the same click
     * behaviour.
     */
    public SelfGridView4007(Context context, FreePageVo pageVo, SelfGridItemVo itemVo, ArrayList<SelfGridItem2Vo> list, ScrollView parentScrollView) {
        super(context, pageVo, itemVo, list, parentScrollView);
    }
}
