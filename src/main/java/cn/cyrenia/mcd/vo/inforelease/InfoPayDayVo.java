/*
 * Holds one pay-period label as text. It does not implement Serializable, unlike its neighbours.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 付费阅读的付费周期
 */
public class InfoPayDayVo {
    private String payTimeTypeStr;

    public String getPayTimeTypeStr() {
        return payTimeTypeStr;
    }

    public void setPayTimeTypeStr(String payTimeTypeStr) {
        this.payTimeTypeStr = payTimeTypeStr;
    }
}
