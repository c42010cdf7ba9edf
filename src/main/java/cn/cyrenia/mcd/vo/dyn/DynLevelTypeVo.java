/*
 * One category entry, an id and a display name, both plain text and read-only through getters.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 分类展示中的一个分类
 */
public class DynLevelTypeVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;//分类id
    private String name;//名称

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
