/*
 * A web-page component that carries only the address to load, on top of BasePageItemVo.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 自定义网页
 */
public class SelfWebItemVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String data_url;//网页地址

    public String getData_url() {
        return data_url;
    }
}
