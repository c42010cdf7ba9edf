/*
 * Aggregated product gallery with captions, rendered by DynPorductList5004 with the card item
 * layout; the parent receives null for the page, which it does not keep.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.vertify.activity.FreeAct;

/**
 * 聚合产品相册文字（卡片样式）
 */
public class DynGatherProductGalleryText5052 extends DynPorductList5004 {

    public DynGatherProductGalleryText5052(FreeAct freeAct, Context context, DynProductVo itemVo, ScrollView parentScrollView) {
        super(freeAct, context, null, itemVo, parentScrollView, R.layout.dyn_item_card);
    }
}
