/*
 * Vertical overlay with a spinner and a message, showing either a loading state or an error state.
 * show() and showError() share display(), which sets text, spinner, background and clickability
 * and makes the view visible; they differ in the spinner and in canReload. A tap in the error
 * state calls the reload callback once, and later taps do nothing until showError() runs again.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrenia.mcd.util.FunctionPublic;

/**
 * 数据加载中/加载失败的提示层，失败时点击重新加载
 */
public class LoadDataProgress extends LinearLayout implements View.OnClickListener {
    private final ProgressBar progressBar;
    private final TextView textView;
    private IReloadDataProgress reloadRef;
    private boolean canReload;

    public LoadDataProgress(Context context) {
        this(context, null);
    }

    public LoadDataProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        addView(progressBar);
        addView(textView);
        setOnClickListener(this);
    }

    public void setInterfaceRef(IReloadDataProgress reloadRef) {
        this.reloadRef = reloadRef;
    }

    public void show(int strRes) {
        // Defaults: opaque white background, touches to views beneath blocked.
        show(strRes, true, true, "255");
    }

    /**
     * @param showBg    是否显示背景
     * @param clickable 是否拦截点击
     * @param alpha     背景透明度0-255
     */
    public void show(int strRes, boolean showBg, boolean clickable, String alpha) {
        display(strRes, showBg, clickable, alpha, true);
        canReload = false;
    }

    public void showError(int strRes, boolean showBg, boolean clickable, String alpha) {
        display(strRes, showBg, clickable, alpha, false);
        canReload = true;
    }

    private void display(int strRes, boolean showBg, boolean clickable, String alpha, boolean loading) {
        textView.setText(strRes);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // alpha arrives as text and goes through str2int; "255" gives opaque white, and showBg
        // false gives a transparent background.
        setBackgroundColor(showBg ? Color.argb(FunctionPublic.str2int(alpha), 255, 255, 255) : Color.TRANSPARENT);
        // The error state is always clickable so taps reach onClick; a loading state blocks taps
        // beneath only when clickable is true.
        setClickable(clickable || !loading);
        setVisibility(VISIBLE);
    }

    public void hidden() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (canReload && reloadRef != null) {
            // Cleared before the callback so a second tap during the reload does not start another
            // one.
            canReload = false;
            reloadRef.reloadData();
        }
    }
}
