/*
 * Renders the item's HTML text in a WebView with the configured background and keeps link clicks
 * from loading anything. When a parent ScrollView is given, touch handling decides which view
 * scrolls: a press stops the parent intercepting, a release lets it intercept again, and during a
 * move the parent gets the gesture back once the page is at its top or bottom edge. lastTouchY
 * carries the finger position from one event to the next.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 自定义的Html文本
 */
public class SelfRichTextViewFree extends WebView implements ISelfView {

    private Context context;
    private SelfDefineItemVo itemVo;
    private ScrollView parentScrollView;

    private int lastTouchY; // 上次Touch的Y位置

    public SelfRichTextViewFree(Context context, SelfDefineItemVo itemVo, ScrollView parentScrollView) {
        super(context);
        this.itemVo = itemVo;
        this.parentScrollView = parentScrollView;
        this.context = context;

        init();
    }


    @Override
    public void init() {
        // Background type "2" and alpha "0.0" each give a transparent background; every other
        // alpha goes through setBackground, which runs after the type check.
        if ("2".equals(itemVo.getStyle_bgType())) //指定背景透明
        {
            this.setBackgroundColor(Color.TRANSPARENT);
        }
        if ("0.0".equals(itemVo.getStyle_bgAlpha())) { //指定透明度为0.0也设为透明
            this.setBackgroundColor(Color.TRANSPARENT);
        } else {
            FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        }

        setVerticalScrollBarEnabled(false);
        getSettings().setDefaultTextEncodingName("UTF-8");

        getSettings().setSavePassword(false);

        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + itemVo.getData_text());

        // A null text loads nothing; a null base URL means relative links in the HTML have no base
        // to resolve against.
        if (itemVo.getData_text() != null)
            this.loadDataWithBaseURL(null, itemVo.getData_text(), "text/html", "utf-8", null);


        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the clicked URL, and nothing else
                // here handles it.
                return true;
            }
        });

    }

    /**
     * 按下时禁止父scrollView滑动，抬起时恢复
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentScrollView != null) {
            // The press position is recorded so the first move can be compared against it.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchY = (int) ev.getY();
                setParentScrollAble(false);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                setParentScrollAble(true);
            }
        }
        // The WebView's own interception result is still returned.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (parentScrollView != null) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float scale = this.getScale();  //缩放大小
                int scrollY = this.getScrollY(); //滑动的距离
                int h = this.getHeight(); //控件高度
                int y = (int) event.getY(); // 当前y坐标

                // A larger y means the finger moved down, which scrolls the content toward its
                // top; with scrollY at 0 or less the page is already there, so the parent takes
                // over.
                if (lastTouchY < y) // 上滑
                {
                    if (scrollY <= 0) { //到顶了不拦截事件
                        setParentScrollAble(true);
                        // Returning here skips the update of lastTouchY, so the next move compares
                        // against the older position.
                        return false;
                    } else {
                        setParentScrollAble(false);
                    }
                } else if (lastTouchY > y) {//下滑
                    // Pixels of content left below the view: content height times zoom minus the
                    // view's height and scroll offset, e.g. 1000*1.5 − (400 + 1100) = 0, which is
                    // below 1 and counts as the bottom.
                    float contentH = this.getContentHeight() * scale - (h + this.getScrollY());
                    if (contentH < 1) { //滑到底了不拦截事件
                        setParentScrollAble(true);
                        return false;
                    } else {
                        setParentScrollAble(false);
                    }
                }

                // Moves with an unchanged y leave the parent's state as it was and only update the
                // position.
                lastTouchY = y;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setParentScrollAble(boolean scrollAble) {
        // Passing the negation means "scrollable" lets the parent intercept touches again.
        parentScrollView.requestDisallowInterceptTouchEvent(!scrollAble);
    }

    @Override
    public boolean isOnMethod() {
        return false;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
