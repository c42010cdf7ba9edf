package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.free.Self720ItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 720°全景（由FreeViewFactory创建，待实现）
 */
public class Self720View extends LinearLayout implements ISelfView {

    public Self720View(Context context, Self720ItemVo itemVo, ScrollView parentScrollView) {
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
