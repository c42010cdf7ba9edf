/*
 * Displays a push message in a full-screen WebView titled from the title extra. A non-empty urlStr
 * extra is loaded as a page; otherwise the content extra is rendered as UTF-8 HTML.
 */
package cn.cyrenia.vertify.base;

import android.os.Bundle;
import android.webkit.WebView;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 推送消息网页：显示推送的标题，有链接时打开链接，否则显示推送的内容
 */
public class PushWebView extends AppBaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        String urlStr = getIntent().getStringExtra("urlStr");
        if (StringUtil.isNotNull(urlStr)) {
            webView.loadUrl(urlStr);
        } else {
            // Reached when urlStr is null or fails StringUtil.isNotNull.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
        }
    }
}
