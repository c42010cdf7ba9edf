/*
 * A frame holding a VideoView with standard media controls. The video is loaded from either a
 * direct path or a path built by the app's cacheUtil, depending on the isOnline flag. Playback is
 * not started here; the user starts it through the controller. onPause pauses and onDestroy stops
 * playback, and isOnMethod returns true.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * mp4视频：在线视频播放链接，否则播放资源中的视频文件
 */
public class SelfMp4View extends FrameLayout implements ISelfView {
    private Context context;
    private SelfDefineItemVo itemVo;
    private VideoView videoView;

    public SelfMp4View(Context context, SelfDefineItemVo itemVo) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        init();
    }

    @Override
    public void init() {
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        // With no video file set, the VideoView is added empty.
        if (StringUtil.isNotNull(itemVo.getData_videoFile())) {
            // Only the exact string "1" counts as online; null or any other value takes the local
            // branch.
            if ("1".equals(itemVo.getIsOnline())) {
                videoView.setVideoPath(itemVo.getData_videoFile());
            } else {
                // generatePath turns the configured file value into a path from the app's
                // cacheUtil.
                videoView.setVideoPath(HQCHApplication.cacheUtil.generatePath(itemVo.getData_videoFile()));
            }
        }
        // The video fills the frame and is centred in it.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public boolean isOnMethod() {
        return true;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        videoView.pause();
    }

    @Override
    public void onDestroy() {
        videoView.stopPlayback();
    }
}
