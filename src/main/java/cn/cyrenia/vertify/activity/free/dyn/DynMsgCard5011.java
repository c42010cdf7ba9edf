/*
 * Message list shown as cards: loading, rendering and tap handling are those of DynMsgList5002;
 * only each message is inflated from the card layout.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;

/**
 * 动态页面留言卡片风格（卡片样式）
 */
public class DynMsgCard5011 extends DynMsgList5002 {

    public DynMsgCard5011(Context context, FreePageVo pageVo, DynMsgListVo itemVo, ScrollView parentScrollView) {
        super(context, pageVo, itemVo, parentScrollView, R.layout.dyn_item_card);
    }
}
