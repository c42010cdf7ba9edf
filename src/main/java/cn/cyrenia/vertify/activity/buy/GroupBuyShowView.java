package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 拼团展示（由FreeViewFactory创建，待实现）
 */
public class GroupBuyShowView extends LinearLayout implements ISelfView {

    public GroupBuyShowView(Context context, SelfDefineItemVo itemVo) {
        super(context);
    }

    @Override
    public void init() {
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
