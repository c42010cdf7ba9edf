/*
 * Displays a place name above its address in one vertical column and turns the whole block into a
 * link: a tap opens PushWebView with the item's URL, using the place name as the page title. The
 * scroll view argument is accepted but not kept.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.dyn.Dyn5008Vo;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.base.PushWebView;

/**
 * 动态页面地图跳转网页：显示地点名称和地址，点击打开网页
 */
public class DynMapUrl5008 extends LinearLayout implements ISelfView {

    private Context context;
    private Dyn5008Vo itemVo;

    public DynMapUrl5008(Context context, Dyn5008Vo itemVo, ScrollView parentScrollView) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        // init runs after both fields are set because it reads the item and creates views with the
        // context.
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(itemVo.getData_title());
        addView(titleView);
        TextView addressView = new TextView(context);
        addressView.setText(itemVo.getData_address());
        addView(addressView);
        // The listener sits on this layout, not on either text view, so a tap on the name or on
        // the address opens the same page.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PushWebView.class);
                intent.putExtra("title", itemVo.getData_title());
                // The same title shown in the first text view is reused as the web page title, so
                // both always match.
                intent.putExtra("urlStr", itemVo.getData_url());
                context.startActivity(intent);
            }
        });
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
