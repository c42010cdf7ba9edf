/*
 * One splash ad image, given only by its picture URL string.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 启动广告图片
 */
public class SplashItemVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String picUrl;//图片地址

    public String getPicUrl() {
        return picUrl;
    }
}
