/*
 * One row of a custom list: a picture, title and text, plus the page the row leads to.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 自定义列表的一行
 */
public class SelfListViewItem2Vo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String data_pic;//图片
    private String data_title;//标题
    private String data_text;//文字
    /**
     * The three nPage fields travel together: the id names the target page model, and the type and
     * module type describe that page.
     */
    private String nPageId;//跳转页面模型id
    private String nPageType;//下一页类型
    private String nPageModuleType;//下一页模块类型

    public String getData_pic() {
        return data_pic;
    }

    public String getData_title() {
        return data_title;
    }

    public String getData_text() {
        return data_text;
    }

    public String getnPageId() {
        return nPageId;
    }

    public String getnPageType() {
        return nPageType;
    }

    public String getnPageModuleType() {
        return nPageModuleType;
    }
}
