/*
 * Background settings for a gallery component: a background type, a picture and a colour, all kept
 * as text.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 自定义相册（背景）
 */
public class SelfGalleryItemVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String style_bgType;
    private String style_bgPic;
    private String style_bgColor;

    public String getStyle_bgType() {
        return style_bgType;
    }

    public String getStyle_bgPic() {
        return style_bgPic;
    }

    public String getStyle_bgColor() {
        return style_bgColor;
    }
}
