/*
 * A black FrameLayout button that inflates a layout with a text label and a hidden overlay view.
 * The overlay shows while a finger is down or moving on the button, or while the button has focus.
 * It hides on release, on any other touch action and on focus loss. Touch feedback never consumes
 * the event, so normal click handling still runs.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.R;

/**
 * 自定义按钮，按下或获得焦点时显示点击效果
 */
public class MyBtn extends FrameLayout {
    TextView clickText;
    TextView textView;

    public MyBtn(Context context) {
        super(context);
        initView(context);
    }


    public MyBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public MyBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Every constructor ends here. Inflating with attachToRoot true adds the layout's views as
     * children of this frame, so findViewById on this view finds them straight after.
     */
    private void initView(Context context) {
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.mybtnclick, this, true);
        clickText = findViewById(R.id.mybtn_click);
        clickText.setVisibility(View.GONE);
        // Children are made non-clickable so taps reach this frame and its own listeners.
        clickText.setClickable(false);
        textView = findViewById(R.id.mybtn_text);
        textView.setClickable(false);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent evt) {
                switch (evt.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        clickText.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        clickText.setVisibility(View.GONE);
                        break;

                    default:
                        clickText.setVisibility(View.GONE);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling,
                // clicks included, still runs after the overlay is updated.
                return false;
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    clickText.setVisibility(View.VISIBLE);
                } else {
                    clickText.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setBgColor(int bgc) {
        setBackgroundColor(bgc);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
