/*
 * Product nine-grid: DynPorductList5004 given the card item layout, so products show as cards
 * while heading, data and tap handling stay those of the list.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.vertify.activity.FreeAct;

/**
 * 动态页面产品展示九宫格（卡片样式）
 */
public class DynProductNine5005 extends DynPorductList5004 {

    public DynProductNine5005(FreeAct freeAct, Context context, FreePageVo pageVo, DynProductVo itemVo, ScrollView parentScrollView) {
        super(freeAct, context, pageVo, itemVo, parentScrollView, R.layout.dyn_item_card);
    }
}
