/*
 * A message-list component that combines the entries already posted (msgList) with the form items
 * used as the message template (items), under one heading.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;
import java.util.ArrayList;

/**
 * 动态页面留言（信息）列表组件：标题和信息列表
 */
public class DynMsgListVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so an unset type reads as 0, not null.
     */
    private int subType;//组件类型
    private String data_title;//标题
    private ArrayList<DynMsgListReturnVo> msgList;//信息
    private ArrayList<Dyn5001ItemVo> items;//留言表单各项（留言模板）

    public int getSubType() {
        return subType;
    }

    public String getData_title() {
        return data_title;
    }

    public ArrayList<DynMsgListReturnVo> getMsgList() {
        return msgList;
    }

    public ArrayList<Dyn5001ItemVo> getItems() {
        return items;
    }
}
