/*
 * Shows one full-size image button over the item's background; tapping it opens MusicPlayAct with
 * the audio URL, online flag, title and cover picture taken from the item. Online items need a
 * path starting with "http", and other items need a non-empty audio file resolved through the
 * cache path; otherwise a long toast appears and nothing starts. Separately, playUrl, play, pause,
 * seekTo and stop drive an inline MediaPlayer that playUrl creates lazily, and the button switches
 * between the item's start and pause pictures. The host's onPause pauses playback and onDestroy
 * releases the player.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * mp3播放类
 */
public class SelfMp3View extends LinearLayout implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        ISelfView {
    private ImageView playButton;

    private MediaPlayer mediaPlayer;
    /**
     * Set by onPrepared and never cleared, so onCompletion acts only after some source has
     * prepared once.
     */
    private boolean prepared = false;

    @SuppressWarnings("unused")
    private boolean enabled = true;
    private SelfDefineItemVo itemVo;
    private Context context;

    public SelfMp3View(Context context, SelfDefineItemVo itemVo) {
        super(context);
        this.itemVo = itemVo;
        this.context = context;


        playButton = new ImageView(context);
        // FIT_CENTER keeps the picture's aspect ratio while the FILL_PARENT params below stretch
        // the image view over the whole layout.
        playButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.gravity = Gravity.CENTER;
        addView(playButton, params);

        init();
    }


    @Override
    public void init() {

        FunctionPublic.setBackground(itemVo.getStyle_bgPic(), this);

        FunctionPublic.setImageDrawable(itemVo.getStyle_startPic(), playButton);

        playButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicPlayAct.class);
                // "1" marks online audio, whose path is sent as is; any other value, null
                // included, is treated as a cached local file. The extra is put before validation,
                // which is harmless because the intent is dropped on return.
                if ("1".equals(itemVo.getIsOnline())) {
                    intent.putExtra("url", itemVo.getData_yinpinPath());
                    if (itemVo.getData_yinpinPath() == null || !itemVo.getData_yinpinPath().startsWith("http")) {
                        Toast.makeText(context, "音频路径不存在", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    intent.putExtra("url", HQCHApplication.cacheUtil.generatePath(itemVo.getData_audioFile()));
                    if (StringUtil.isNull(itemVo.getData_audioFile())) {
                        Toast.makeText(context, "音频文件不存在", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                intent.putExtra("isOnline", itemVo.getIsOnline());
                intent.putExtra("title", itemVo.getData_title());
                intent.putExtra("picUrl", itemVo.getStyle_coverPic());
                context.startActivity(intent);
            }
        });
    }


    /**
     * A null, empty or whitespace-only URL only shows a short toast.
     */
    public void playUrl(String videoUrl) {
        if (videoUrl == null || "".equals(videoUrl.trim())) {
            HQCHApplication.getInstance().initToast("播放地址为空", Toast.LENGTH_SHORT);
            return;
        }
        try {

            // The player is built once and reused, with this view registered for buffering,
            // completion and prepared callbacks.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnPreparedListener(this);
            }
            // reset returns the reused player to its idle state so a new data source can be set
            // whatever it was doing before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            // prepareAsync returns at once; playback begins later in onPrepared. If setDataSource
            // throws, the catch prints the trace and the pause picture is not set.
            mediaPlayer.prepareAsync();
            FunctionPublic.setImageDrawable(itemVo.getStyle_pausePic(), playButton);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a player already created by playUrl and prepared.
     */
    public void play() {
        mediaPlayer.start();
        FunctionPublic.setImageDrawable(itemVo.getStyle_pausePic(), playButton);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // The icon returns to the start picture only when something was actually playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            FunctionPublic.setImageDrawable(itemVo.getStyle_startPic(), playButton);
        }
    }

    /**
     * Position is in milliseconds and needs an existing player.
     */
    public void seekTo(int i) {
        mediaPlayer.seekTo(i);
    }

    public void stop() {
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Releasing and clearing the field makes the next playUrl build a fresh player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int bufferingProgress) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (prepared) {
            // Goes through pause, so the icon changes only if the player still reports it is
            // playing.
            pause();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Starts playback as soon as asynchronous preparation finishes.
        mp.start();
    }

    @Override
    public boolean isOnMethod() {
        // Returns true, while the text views in this package return false.
        return true;
    }

    @Override
    public void onDestroy() {
        stop();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        pause();
    }

}
