package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.ViewFlipper;

import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 自定义滚动播报（由FreeViewFactory创建，待实现）
 */
public class SelfViewFlipper extends ViewFlipper implements ISelfView {

    public SelfViewFlipper(Context context, SelfDefineItemVo itemVo) {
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
