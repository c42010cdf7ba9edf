/*
 * Pairs the value a list request sends as its type with the label shown for it. Only type matters
 * to the request.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.io.Serializable;

/**
 * 信息发布的类型（如最新、附近），切换后按类型搜索列表
 */
public class InfoTypeVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;//类型，列表请求的type
    private String name;//显示名称

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
