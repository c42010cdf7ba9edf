/*
 * One custom page's data: its id, background color, optional navigation bar and a list of
 * ContainerVo entries; serialVersionUID is fixed at 1.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;
import java.util.ArrayList;

import cn.cyrenia.mcd.vo.free.ContainerVo;
import cn.cyrenia.mcd.vo.navigation.NavigationProVo;

/**
 * 自定义页面（fun_页面id.json）的页面信息，页面组件在items中
 */
public class FreePageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sys_pageID;//页面id
    private String sys_bgColor;//页面背景色
    private NavigationProVo navigation;//顶部导航栏，没有时不显示
    /**
     * Not initialized here, so it is null unless filled.
     */
    private ArrayList<ContainerVo> containerList;//页面中各容器的数据

    public String getSys_pageID() {
        return sys_pageID;
    }

    public String getSys_bgColor() {
        return sys_bgColor;
    }

    public NavigationProVo getNavigation() {
        return navigation;
    }

    public ArrayList<ContainerVo> getContainerList() {
        return containerList;
    }
}
