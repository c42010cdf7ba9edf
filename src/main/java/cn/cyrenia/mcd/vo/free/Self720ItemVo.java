/*
 * A 720° panorama component that holds one panoramic image, where the 360° one uses several.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 720°全景（全景图片）
 */
public class Self720ItemVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String data_pic;//图片

    public String getData_pic() {
        return data_pic;
    }
}
