/*
 * An image view that imitates a 360° turn by swapping between angle pictures as the finger drags
 * sideways. onTouchEvent turns horizontal travel into whole steps of stepWidth pixels and moves
 * the current index by that many, wrapping around. Any leftover distance is kept for the next move
 * event. During a drag the parent ScrollView is told not to intercept touches, and that is
 * released on up or cancel.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.free.Self360Item2Vo;
import cn.cyrenia.mcd.vo.free.Self360ItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 360°全景：左右拖动依次显示各角度的图片
 */
public class Self360View extends RemoteImageView implements ISelfView {
    private ArrayList<Self360Item2Vo> list;
    private ScrollView parentScrollView;//父ScrollView，拖动时不让它滚动

    /**
     * Index into list, kept within 0 to size minus 1 by the modulo in onTouchEvent.
     */
    private int current = 0;//当前显示的角度
    /**
     * X of the point where the last step was counted, not of the last event, so movement smaller
     * than one step adds up.
     */
    private float lastX;
    private final int stepWidth = PublicUtil.dip2px(10);//拖动多少换一张

    public Self360View(Context context, Self360ItemVo itemVo, ArrayList<Self360Item2Vo> list, ScrollView parentScrollView) {
        super(context);
        this.list = list;
        this.parentScrollView = parentScrollView;
        init();
    }

    @Override
    public void init() {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With an empty list nothing is shown, and drags are ignored below.
        if (list.size() > 0) {
            setImageUrl(list.get(current).getData_pic());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops the parent ScrollView from taking over the gesture once it sees vertical
                // movement.
                parentScrollView.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The cast truncates toward zero: with stepWidth 30 px, a move of +65 gives 2
                // steps and −29 gives 0.
                int steps = (int) ((event.getX() - lastX) / stepWidth);
                if (steps != 0 && list.size() > 0) {
                    // Adding size before the second modulo keeps the index non-negative: with size
                    // 8, current 1 and steps 3, (1−3)%8 is −2, plus 8 is 6, so index 6.
                    current = ((current - steps) % list.size() + list.size()) % list.size();//向右拖动转到前一个角度
                    setImageUrl(list.get(current).getData_pic());
                    // Advancing lastX only by the steps used keeps the 5 px remainder from the 65
                    // px example for the next event.
                    lastX += steps * stepWidth;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                parentScrollView.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Returning true for every event keeps the whole gesture here, so move and up events keep
        // arriving.
        return true;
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
