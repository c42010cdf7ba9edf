/*
 * Aggregated product nine-grid, built like the card gallery: DynPorductList5004 with the card item
 * layout and a null page. The boolean argument is not forwarded.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.vertify.activity.FreeAct;

/**
 * 聚合产品九宫格（卡片样式）
 */
public class DynGatherProductNine5053 extends DynPorductList5004 {

    public DynGatherProductNine5053(FreeAct freeAct, Context context, DynProductVo itemVo, ScrollView parentScrollView, boolean b1) {
        super(freeAct, context, null, itemVo, parentScrollView, R.layout.dyn_item_card);
    }
}
