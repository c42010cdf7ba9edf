package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn5006Vo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 个人信息中心5006：按配置显示各功能入口（不为0的显示）
 */
public class DynPersonCenter5006 extends LinearLayout implements ISelfView {

    private Context context;
    private Dyn5006Vo itemVo;

    public DynPersonCenter5006(Context context, Dyn5006Vo itemVo, ScrollView parentScrollView, FreeAct freeAct) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        setOrientation(VERTICAL);
        init();
    }

    @Override
    public void init() {
        addEntry(itemVo.getHaveProduct() + "", itemVo.getProductText());
        addEntry(itemVo.getHaveTieba() + "", itemVo.getTiebaText());
        addEntry(itemVo.getHaveCollection() + "", itemVo.getCollectionText());
        addEntry(itemVo.getHaveMsg() + "", itemVo.getMsgText());
        addEntry(itemVo.getHavePayRead(), itemVo.getPayReadText());
        addEntry(itemVo.getHaveInfoRelease(), itemVo.getInfoReleaseText());
        addEntry(itemVo.getHaveVirtual(), itemVo.getVirtualText());
        addEntry(itemVo.getHaveReserveHotel(), itemVo.getReserveHotelText());
        addEntry(itemVo.getHaveLiveService(), itemVo.getLiveServiceText());
        addEntry(itemVo.getHaveTakeAway(), itemVo.getTakeAwayText());
        addEntry(itemVo.getHaveNewForm(), itemVo.getNewFormText());
        addEntry(itemVo.getHaveSetting() + "", itemVo.getSettingText());
    }

    /**
     * 添加一个入口
     *
     * @param have 0或空时不显示
     */
    private void addEntry(String have, String text) {
        if (StringUtil.isZero(have)) {
            return;
        }
        TextView entry = new TextView(context);
        entry.setText(text);
        entry.setGravity(Gravity.CENTER_VERTICAL);
        entry.setPadding(PublicUtil.dip2px(12), PublicUtil.dip2px(10), PublicUtil.dip2px(12), PublicUtil.dip2px(10));
        addView(entry, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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
