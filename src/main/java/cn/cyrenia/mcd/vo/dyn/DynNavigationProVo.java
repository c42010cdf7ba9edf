/*
 * Two navigation-bar flags held as text. Compare them with "1" as a string; null compares false.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 导航栏的动态信息（getHistoryNavigateInfo）
 */
public class DynNavigationProVo extends BaseVo {

    private String isShowOutRange;//当前区域是否超出服务范围 1：是
    private String isMessage;//是否有未读消息 1：有

    public String getIsShowOutRange() {
        return isShowOutRange;
    }

    public String getIsMessage() {
        return isMessage;
    }
}
