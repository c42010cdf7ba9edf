/*
 * Message form component: BasePageItemVo position and size plus a form title string.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 动态页面留言提交表单
 */
public class Dyn5001Vo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String data_title;//表单标题

    public String getData_title() {
        return data_title;
    }
}
