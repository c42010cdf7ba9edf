/*
 * Builds the personal-center menu from a 5060 item: each feature whose flag is set becomes a text
 * entry, and four of them (messages, tieba, published info, hotel orders) open their screens when
 * tapped. The static addEntry does the per-entry work and is shared with the 5006 center; it reads
 * orientation from the parent, so one routine serves both a vertical list and a single equal-width
 * row. Subclasses choose the orientation through the protected constructor, which sets it before
 * init adds any entry.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn5060Vo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;
import cn.cyrenia.vertify.activity.tieba.TMain;
import cn.cyrenia.vertify.activity.xmpp.xf.XfMsgCenter;

/**
 * 个人中心5060：按配置显示各功能入口（不为0的显示），点击打开对应界面
 */
public class DynPersonCenter5060 extends LinearLayout implements ISelfView {

    private Context context;
    private Dyn5060Vo itemVo;

    public DynPersonCenter5060(Context context, Dyn5060Vo itemVo, ScrollView parentScrollView, FreeAct freeAct) {
        // The default is a vertical list, one entry per line.
        this(context, itemVo, parentScrollView, freeAct, VERTICAL);
    }

    /**
     * @param orientation 入口排列：VERTICAL 列表，HORIZONTAL 一行平分（金刚区）
     */
    protected DynPersonCenter5060(Context context, Dyn5060Vo itemVo, ScrollView parentScrollView, FreeAct freeAct, int orientation) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        // Must come before init, since addEntry reads the orientation when choosing each entry's
        // layout parameters.
        setOrientation(orientation);
        init();
    }

    @Override
    public void init() {
        // Message and settings labels are fixed text; every other label comes from the item.
        addEntry(this, itemVo.getHaveMsg(), "我的消息", XfMsgCenter.class);
        addEntry(this, itemVo.getHaveTieba(), itemVo.getTiebaText(), TMain.class);
        addEntry(this, itemVo.getHaveInfoRelease(), itemVo.getInfoReleaseText(), InfoMyReleaseInfoList.class);
        addEntry(this, itemVo.getHaveReserveHotel(), itemVo.getReserveHotelText(), HotelOrderList.class);
        addEntry(this, itemVo.getHaveProduct(), itemVo.getProductText(), null);
        addEntry(this, itemVo.getHaveCollection(), itemVo.getCollectionText(), null);
        addEntry(this, itemVo.getHavePayRead(), itemVo.getPayReadText(), null);
        addEntry(this, itemVo.getHaveVirtual(), itemVo.getVirtualText(), null);
        addEntry(this, itemVo.getHaveLiveService(), itemVo.getLiveServiceText(), null);
        addEntry(this, itemVo.getHaveTakeAway(), itemVo.getTakeAwayText(), null);
        addEntry(this, itemVo.getHaveNewForm(), itemVo.getNewFormText(), null);
        addEntry(this, itemVo.getHaveSetting(), "设置", null);
    }

    /**
     * 添加一个入口（个人中心5060、5006共用）
     *
     * @param parent 入口所在的个人中心
     * @param have   0或空时不显示
     * @param target 点击打开的界面，null时只显示
     */
    static void addEntry(LinearLayout parent, String have, String text, final Class<?> target) {
        // Hidden entries add no view at all, so in a horizontal row the remaining entries share
        // the full width among themselves.
        if (StringUtil.isZero(have)) {
            return;
        }
        // Taken from the parent so callers need not pass a context; final because the click
        // listener captures it.
        final Context context = parent.getContext();
        TextView entry = new TextView(context);
        entry.setText(text);
        entry.setGravity(Gravity.CENTER_VERTICAL);
        entry.setPadding(PublicUtil.dip2px(12), PublicUtil.dip2px(10), PublicUtil.dip2px(12), PublicUtil.dip2px(10));
        // Entries without a target get no click listener, so tapping them does nothing.
        if (target != null) {
            entry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, target));
                }
            });
        }
        // Vertical parent: each entry fills the width. Horizontal parent: width 0 with weight 1
        // splits the row evenly, e.g. three visible entries on a 360px row get 120px each.
        parent.addView(entry, parent.getOrientation() == VERTICAL ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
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
