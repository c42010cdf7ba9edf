/*
 * Tip for insufficient reading permission: a title and a URL, each with getter and setter.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 阅读权限不足时的提示信息
 */
public class PowerTipVo implements Serializable {
    private String tipTitle;
    private String tipUrl;

    public String getTipTitle() {
        return tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public String getTipUrl() {
        return tipUrl;
    }

    public void setTipUrl(String tipUrl) {
        this.tipUrl = tipUrl;
    }
}
