/*
 * Settings for a custom page's top bar in its search layout: a left back button, an optional right
 * button with its text style and target page, the search box hint and target page, a message
 * button, the background colour and the status-bar icon shade. The show flags are strings tested
 * against "1".
 */
package cn.cyrenia.mcd.vo.navigation;

import java.io.Serializable;

/**
 * 自定义页面顶部导航栏（搜索样式）
 */
public class NavigationProVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so an unset height reads as 0.
     */
    private int sys_h;//高
    private String style_leftBtnType;//1：显示返回按钮
    private String style_leftBtnPic;
    private String style_rightBtnType;//1：显示右侧按钮
    private String style_rightBtnTextColor;
    private String style_rightBtnTextSize;
    /**
     * Bold is an int here, while the other right-button style values are strings.
     */
    private int style_rightBtnTextBold;
    private String style_rightBtnPic;
    private String data_rightBtnText;
    /**
     * The three nRight fields together describe where the right button leads: page id, page type
     * and module type.
     */
    private String nRightPageId;//右侧按钮跳转页面id
    private String nRightPageType;
    private String nRightPageModuleType;
    private String searchContent;//搜索框提示文字
    /**
     * This is the search page id, kept apart from nRightPageId, so the search box and the right
     * button can lead to different pages.
     */
    private String nPageId;//搜索页面id
    private String isMessage;//1：显示消息按钮
    private String androidBgColor;//背景色
    private String fontLayout;//1：深色状态栏图标

    public int getSys_h() {
        return sys_h;
    }

    public String getStyle_leftBtnType() {
        return style_leftBtnType;
    }

    public String getStyle_leftBtnPic() {
        return style_leftBtnPic;
    }

    public String getStyle_rightBtnType() {
        return style_rightBtnType;
    }

    public String getStyle_rightBtnTextColor() {
        return style_rightBtnTextColor;
    }

    public String getStyle_rightBtnTextSize() {
        return style_rightBtnTextSize;
    }

    public int getStyle_rightBtnTextBold() {
        return style_rightBtnTextBold;
    }

    public String getStyle_rightBtnPic() {
        return style_rightBtnPic;
    }

    public String getData_rightBtnText() {
        return data_rightBtnText;
    }

    public String getNRightPageId() {
        return nRightPageId;
    }

    public String getnRightPageType() {
        return nRightPageType;
    }

    public String getnRightPageModuleType() {
        return nRightPageModuleType;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getnPageId() {
        return nPageId;
    }

    public String getIsMessage() {
        return isMessage;
    }

    public String getAndroidBgColor() {
        return androidBgColor;
    }

    public String getFontLayout() {
        return fontLayout;
    }
}
