/*
 * Base for page component VOs such as Dyn5001Vo and Dyn5007Vo: float position and size, component
 * id and next-page type strings, all read through getters.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 可视化页面中一个组件的基本属性
 */
public class BasePageItemVo implements Serializable {
    private float sys_w;//宽
    private float sys_x;//x坐标
    private float sys_y;//y坐标
    private float sys_h;//高
    /**
     * nPageType and nPageModuleType match the like-named parameters of PageGroup.goNextPage.
     */
    private String nPageType;//下一页类型
    private String nPageModuleType;//下一页模块类型
    private String sys_itemId;//组件id

    public float getSys_w() {
        return sys_w;
    }

    public float getSys_x() {
        return sys_x;
    }

    public float getSys_y() {
        return sys_y;
    }

    public float getSys_h() {
        return sys_h;
    }

    public String getnPageType() {
        return nPageType;
    }

    public String getnPageModuleType() {
        return nPageModuleType;
    }

    public String getSys_itemId() {
        return sys_itemId;
    }
}
