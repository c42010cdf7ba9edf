package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 自定义富文本（由FreeViewFactory创建，待实现）
 */
public class SelfRichTextView extends WebView implements ISelfView {

    public SelfRichTextView(Context context, SelfDefineItemVo itemVo, ScrollView parentScrollView) {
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
