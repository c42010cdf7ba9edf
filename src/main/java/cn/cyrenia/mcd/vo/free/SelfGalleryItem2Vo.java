/*
 * One gallery picture with its caption. Both are text fields with getters only, and nothing here
 * checks their values.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 自定义相册的一张图片
 */
public class SelfGalleryItem2Vo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String data_pic;//图片
    private String data_title;//标题

    public String getData_pic() {
        return data_pic;
    }

    public String getData_title() {
        return data_title;
    }
}
