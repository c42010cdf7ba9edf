/*
 * Single callback for the end of the splash page, including its ad.
 */
package cn.cyrenia.ckj11222531;

/**
 * 启动页（含启动广告）结束的回调
 */
public interface ISplashPageLoadListener {

    void onLoadSplashPageSuccess();
}
