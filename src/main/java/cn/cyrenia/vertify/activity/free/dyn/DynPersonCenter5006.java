/*
 * Personal center variant that reads its entry flags and labels from a 5006 item and lays them out
 * through DynPersonCenter5060.addEntry, so visibility, padding and click targets follow the same
 * rules as the 5060 center. Entries are added in a fixed order, products first and settings last,
 * always as a vertical list. Only the tieba, message, published-info and hotel-order entries open
 * a screen; the others show as text only.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.dyn.Dyn5006Vo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;
import cn.cyrenia.vertify.activity.tieba.TMain;
import cn.cyrenia.vertify.activity.xmpp.xf.XfMsgCenter;

/**
 * 个人信息中心5006：按配置显示各功能入口（不为0的显示），点击打开与个人中心5060相同的界面
 */
public class DynPersonCenter5006 extends LinearLayout implements ISelfView {

    private Context context;
    private Dyn5006Vo itemVo;

    public DynPersonCenter5006(Context context, Dyn5006Vo itemVo, ScrollView parentScrollView, FreeAct freeAct) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        // Orientation is set before init because addEntry picks each entry's layout parameters
        // from the parent's orientation at the moment it is added.
        setOrientation(VERTICAL);
        init();
    }

    @Override
    public void init() {
        // Appending an empty string turns these flags into the String that addEntry takes; the
        // flags on the other calls are passed as they are.
        DynPersonCenter5060.addEntry(this, itemVo.getHaveProduct() + "", itemVo.getProductText(), null);
        DynPersonCenter5060.addEntry(this, itemVo.getHaveTieba() + "", itemVo.getTiebaText(), TMain.class);
        DynPersonCenter5060.addEntry(this, itemVo.getHaveCollection() + "", itemVo.getCollectionText(), null);
        // Unlike the 5060 center, the message and settings labels here come from the item rather
        // than fixed text.
        DynPersonCenter5060.addEntry(this, itemVo.getHaveMsg() + "", itemVo.getMsgText(), XfMsgCenter.class);
        DynPersonCenter5060.addEntry(this, itemVo.getHavePayRead(), itemVo.getPayReadText(), null);
        DynPersonCenter5060.addEntry(this, itemVo.getHaveInfoRelease(), itemVo.getInfoReleaseText(), InfoMyReleaseInfoList.class);
        DynPersonCenter5060.addEntry(this, itemVo.getHaveVirtual(), itemVo.getVirtualText(), null);
        DynPersonCenter5060.addEntry(this, itemVo.getHaveReserveHotel(), itemVo.getReserveHotelText(), HotelOrderList.class);
        DynPersonCenter5060.addEntry(this, itemVo.getHaveLiveService(), itemVo.getLiveServiceText(), null);
        DynPersonCenter5060.addEntry(this, itemVo.getHaveTakeAway(), itemVo.getTakeAwayText(), null);
        DynPersonCenter5060.addEntry(this, itemVo.getHaveNewForm(), itemVo.getNewFormText(), null);
        DynPersonCenter5060.addEntry(this, itemVo.getHaveSetting() + "", itemVo.getSettingText(), null);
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
