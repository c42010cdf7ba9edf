/*
 * Shows a reading-permission tip. It takes a PowerTipVo from the intent extra powerTipVo and, when
 * the extra is present, sets the title and loads the tip's URL in a full-screen WebView. Without
 * the extra the page stays blank.
 */
package cn.cyrenia.vertify.base;

import android.os.Bundle;
import android.webkit.WebView;

import cn.cyrenia.mcd.vo.base.PowerTipVo;
import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 阅读权限说明页：显示提示的标题和链接
 */
public class PowerWebView extends AppBaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PowerTipVo powerTipVo = (PowerTipVo) getIntent().getSerializableExtra("powerTipVo");
        WebView webView = new WebView(this);
        setContentView(webView);
        if (powerTipVo != null) {
            setTitle(powerTipVo.getTipTitle());
            webView.loadUrl(powerTipVo.getTipUrl());
        }
    }
}
