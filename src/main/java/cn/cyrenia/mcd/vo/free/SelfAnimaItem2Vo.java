/*
 * One frame of a custom animation, given only by its image.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 自定义动画的一帧
 */
public class SelfAnimaItem2Vo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String data_pic;//图片

    public String getData_pic() {
        return data_pic;
    }
}
