/*
 * One order tracking step. date is a formatted string, so parse it with the noted pattern before
 * comparing times.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 订单跟踪状态
 */
public class StatusListVo extends BaseVo {

    private String msg;
    private String date;//yyyy-MM-dd HH:mm:ss

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }
}
