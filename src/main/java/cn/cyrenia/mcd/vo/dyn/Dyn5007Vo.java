/*
 * Search box component: BasePageItemVo position and size plus hint text and the search page id.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 动态页面搜索框
 */
public class Dyn5007Vo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String searchContent;//搜索框提示
    private String nPageId;//搜索页id

    public String getSearchContent() {
        return searchContent;
    }

    public String getnPageId() {
        return nPageId;
    }
}
