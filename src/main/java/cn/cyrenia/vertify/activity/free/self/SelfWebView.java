/*
 * WebView item that loads its configured URL with JavaScript enabled and keeps link navigation
 * inside itself. The ISelfView lifecycle calls map onto WebView's own onResume, onPause and
 * destroy, and isOnMethod returns true.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.free.SelfWebItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 自定义网页：在页面中打开链接
 */
public class SelfWebView extends WebView implements ISelfView {
    private SelfWebItemVo itemVo;

    public SelfWebView(Context context, SelfWebItemVo itemVo, ScrollView parentScrollView) {
        super(context);
        this.itemVo = itemVo;
        init();
    }

    @Override
    public void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//页面中的链接仍在本控件打开
                // Returning true after loading tells WebView the navigation has been handled here.
                return true;
            }
        });
        // Nothing is loaded when no URL is set.
        if (StringUtil.isNotNull(itemVo.getData_url())) {
            loadUrl(itemVo.getData_url());
        }
    }

    @Override
    public boolean isOnMethod() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the WebView; the view must not be used after this.
        destroy();
    }
}
