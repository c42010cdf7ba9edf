/*
 * One entry in a collapsible list: the heading text and the body text shown when it expands, both
 * plain strings.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 收缩列表的一项：标题，点开显示文字
 */
public class SelfMutiListViewItem2Vo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String data_title;//标题
    private String data_text;//文字

    public String getData_title() {
        return data_title;
    }

    public String getData_text() {
        return data_text;
    }
}
