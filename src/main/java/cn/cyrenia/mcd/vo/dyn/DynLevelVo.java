/*
 * A category display component: a heading plus its ordered DynLevelTypeVo entries. getTypeList
 * returns the held list itself, not a copy, so edits to it change this component.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;
import java.util.ArrayList;

/**
 * 动态页面分类展示：标题和分类
 */
public class DynLevelVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String data_title;//标题
    private ArrayList<DynLevelTypeVo> typeList;//分类

    public String getData_title() {
        return data_title;
    }

    public ArrayList<DynLevelTypeVo> getTypeList() {
        return typeList;
    }
}
