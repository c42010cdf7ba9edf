/*
 * Aggregated product list in row style; it forwards every argument to DynPorductList5004 and so
 * behaves exactly like it, default row layout included.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.vertify.activity.FreeAct;

/**
 * 聚合产品列表（列表样式）
 */
public class DynGatherPorductList5051 extends DynPorductList5004 {

    public DynGatherPorductList5051(FreeAct freeAct, Context context, FreePageVo pageVo, DynProductVo itemVo, ScrollView parentScrollView) {
        super(freeAct, context, pageVo, itemVo, parentScrollView);
    }
}
