/*
 * A category of posted information. Unlike most classes here it has setters, so callers can build
 * or relabel entries, for example an "all" entry whose categoryAppSubId is "0".
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.io.Serializable;

/**
 * 信息发布的分类
 */
public class InfoListBaseVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;//分类id
    private String name;//分类名称
    private String categoryAppSubId;//子分类id，0为全部

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryAppSubId() {
        return categoryAppSubId;
    }

    public void setCategoryAppSubId(String categoryAppSubId) {
        this.categoryAppSubId = categoryAppSubId;
    }
}
