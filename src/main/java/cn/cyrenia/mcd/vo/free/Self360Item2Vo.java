/*
 * One image in a 360° set. The parent component holds one of these for each angle.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 360°全景的一个角度的图片
 */
public class Self360Item2Vo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String data_pic;//图片

    public String getData_pic() {
        return data_pic;
    }
}
