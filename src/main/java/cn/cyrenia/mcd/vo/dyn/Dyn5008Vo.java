/*
 * Holds one map link on a dynamic page: a place name, its address and the web page address. Fields
 * are private and have only getters, so nothing in this class writes them.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 动态页面地图跳转网页
 */
public class Dyn5008Vo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String data_title;//地点名称
    private String data_address;//地址
    private String data_url;//网页地址

    public String getData_title() {
        return data_title;
    }

    public String getData_address() {
        return data_address;
    }

    public String getData_url() {
        return data_url;
    }
}
