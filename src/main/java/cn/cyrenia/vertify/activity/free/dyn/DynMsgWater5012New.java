/*
 * Message waterfall card on a dynamic page. It adds no behaviour of its own and hands the card
 * item layout to the shared message-list parent constructor.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;

/**
 * 动态页面留言瀑布流（卡片样式）
 */
public class DynMsgWater5012New extends DynMsgList5002 {

    public DynMsgWater5012New(Context context, FreePageVo pageVo, DynMsgListVo itemVo, ScrollView parentScrollView) {
        super(context, pageVo, itemVo, parentScrollView, R.layout.dyn_item_card);
    }
}
