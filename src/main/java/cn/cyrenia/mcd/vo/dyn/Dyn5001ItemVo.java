/*
 * One field of the message form: a title and a hint string, read through getters only.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 留言提交表单的一项
 */
public class Dyn5001ItemVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;//名称
    private String hint;//提示

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }
}
