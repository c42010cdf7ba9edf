/*
 * Shows a cached start-up ad full-screen, then after playTime seconds advances the start sequence
 * and closes itself. The image is read from the splash cache directory under a file named by the
 * MD5 of the picture URL, so it appears only if that file was saved there earlier. A missing file
 * decodes to null and leaves the view empty.
 */
package cn.cyrenia.vertify.base;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.SplashItemVo;
import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 启动广告：展示已缓存的广告图片，展示时间到后由启动页继续启动
 */
public class Splash extends AppBaseAct {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the bund bundle extra holding splashItemVo; without it this line fails.
        SplashItemVo splashItem = (SplashItemVo) getIntent().getBundleExtra("bund").getSerializable("splashItemVo");
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(BitmapFactory.decodeFile(YYGYContants.splashImgCachePath + File.separator + PublicUtil.getMD5Str(splashItem.getPicUrl())));
        setContentView(imageView);
        // The delay is playTime seconds times 1000L, so "3" gives 3000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // nextStartStep runs only while the start view exists, but the main activity's
                // listener is notified either way.
                if (Main.startImageView != null) {
                    Main.startImageView.nextStartStep();
                }
                HQCHApplication.mainActivity.iSplashPageLoadListener.onLoadSplashPageSuccess();
                finish();
            }
        }, FunctionPublic.str2int(getIntent().getStringExtra("playTime")) * 1000L);
    }
}
