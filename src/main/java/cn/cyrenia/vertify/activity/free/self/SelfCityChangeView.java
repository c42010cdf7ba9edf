package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 切换城市（由FreeViewFactory创建，待实现）
 */
public class SelfCityChangeView extends LinearLayout implements ISelfView {

    public SelfCityChangeView(Context context, SelfDefineItemVo itemVo, FreePageVo pageVo) {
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
