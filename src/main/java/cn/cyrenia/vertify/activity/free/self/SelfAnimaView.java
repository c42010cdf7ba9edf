/*
 * Frame animation built on a ViewFlipper: each frame picture becomes one child image, and the
 * flipper starts on its own and cycles through them in list order.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 自定义动画：各帧图片依次循环播放
 */
public class SelfAnimaView extends ViewFlipper implements ISelfView {
    private Context context;
    private ArrayList<SelfAnimaItem2Vo> list;

    public SelfAnimaView(Context context, FreePageVo pageVo, SelfAnimaItemVo itemVo, ArrayList<SelfAnimaItem2Vo> list) {
        super(context);
        this.context = context;
        this.list = list;
        init();
    }

    @Override
    public void init() {
        for (SelfAnimaItem2Vo item2Vo : list) {
            RemoteImageView imageView = new RemoteImageView(context);
            // FIT_XY stretches each frame to fill the flipper, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(item2Vo.getData_pic());
            addView(imageView);
        }
        // 200 ms per frame, so 10 frames make a two-second loop.
        setFlipInterval(200);//每帧时长
        // With autoStart, flipping begins when the view is attached to a window.
        setAutoStart(true);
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
