/*
 * An RSS display component that groups a heading with its DynRss5003ItemVo entries. The list is
 * null until set, so check it before iterating.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;
import java.util.ArrayList;

/**
 * 动态页面rss展示：标题和rss条目
 */
public class DynRss5003Vo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String data_title;//标题
    private ArrayList<DynRss5003ItemVo> rssList;//条目

    public String getData_title() {
        return data_title;
    }

    public ArrayList<DynRss5003ItemVo> getRssList() {
        return rssList;
    }
}
