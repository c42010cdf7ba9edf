package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.Button;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 自定义按钮（由FreeViewFactory创建，待实现）
 */
public class SelfButtonView extends Button implements ISelfView {

    public SelfButtonView(Context context, SelfDefineItemVo itemVo, FreePageVo pageVo) {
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
