package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 自定义页面（fun_页面id.json）的页面信息
 */
public class FreePageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sys_pageID;//页面id

    public String getSys_pageID() {
        return sys_pageID;
    }
}
