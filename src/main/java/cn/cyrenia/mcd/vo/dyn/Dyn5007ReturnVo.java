/*
 * Parameter for news details holding only an id, with getter and setter.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 资讯详情的入参
 */
public class Dyn5007ReturnVo implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
