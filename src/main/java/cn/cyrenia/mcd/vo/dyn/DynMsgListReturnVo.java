package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 留言（信息）列表项
 */
public class DynMsgListReturnVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
