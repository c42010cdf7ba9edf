/*
 * Row text style and background for a custom list component. All six values are kept as strings.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 自定义列表（行的文字样式、背景）
 */
public class SelfListViewItemVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    /**
     * Size and bold are stored as strings, so convert them before applying them to the text.
     */
    private String style_textSize;
    private String style_textColor;
    private String style_textBold;
    /**
     * This is the same background trio as in SelfGalleryItemVo: a type together with a picture and
     * a colour.
     */
    private String style_bgType;
    private String style_bgPic;
    private String style_bgColor;

    public String getStyle_textSize() {
        return style_textSize;
    }

    public String getStyle_textColor() {
        return style_textColor;
    }

    public String getStyle_textBold() {
        return style_textBold;
    }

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
