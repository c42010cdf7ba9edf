/*
 * One message entry with id, title, picture and time, all as text. Only id has a setter, so a
 * caller can reassign an entry's id while the other fields stay as read.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 留言（信息）列表项
 */
public class DynMsgListReturnVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String title;//标题
    private String picUrl;//图片
    private String createTime;//发布时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
