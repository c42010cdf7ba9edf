/*
 * Product list template that forwards its arguments to DynPorductList5004, moving freeAct to the
 * front; it adds no behaviour of its own.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.vertify.activity.FreeAct;

/**
 * 商品模板（列表样式）
 */
public class SProductBase extends DynPorductList5004 {

    public SProductBase(Context context, FreePageVo pageVo, DynProductVo itemVo, ScrollView parentScrollView, int topHeight, FreeAct freeAct) {
        super(freeAct, context, pageVo, itemVo, parentScrollView);
    }
}
