package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 自定义动画（由FreeViewFactory创建，待实现）
 */
public class SelfAnimaView extends LinearLayout implements ISelfView {

    public SelfAnimaView(Context context, FreePageVo pageVo, SelfAnimaItemVo itemVo, ArrayList<SelfAnimaItem2Vo> list) {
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
