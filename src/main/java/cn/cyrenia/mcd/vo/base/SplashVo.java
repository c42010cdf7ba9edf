/*
 * Splash ad settings: display count and duration as strings, plus the image list.
 */
package cn.cyrenia.mcd.vo.base;

import java.util.List;

/**
 * 启动广告数据
 */
public class SplashVo extends BaseVo {

    private String showCount;//每天展示次数
    private String playTime;//展示时长（秒）
    /**
     * Not initialized here, so it is null unless filled.
     */
    private List<SplashItemVo> splashPicList;//广告图片

    public String getShowCount() {
        return showCount;
    }

    public String getPlayTime() {
        return playTime;
    }

    public List<SplashItemVo> getSplashPicList() {
        return splashPicList;
    }
}
