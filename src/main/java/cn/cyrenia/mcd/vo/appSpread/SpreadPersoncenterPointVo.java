/*
 * Holds a user's promotion status for the personal center. It covers whether an inviter is bound,
 * whether the user is a promoter and at what level, whether an invite code exists, the
 * share-reward text and id, hidden points, and total withdrawals. Fields are stored and returned
 * unvalidated; the String flags carry "0"/"1" text, while level is an int that defaults to 0.
 * toString reports only three fields.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * app推广
 */
public class SpreadPersoncenterPointVo extends BaseVo {

    private String isBindingInviter;//是否绑定邀请人
    private String isPromote;    //是否成为推广员，0表示否1表示是
    private String spreadUrl;  //绑定邀请人扫码链接
    /**
     * Numeric level, separate from the textual memberLevel; nothing here keeps the two in step.
     */
    private int level;  //推广员等级
    private String memberLevel;  //会员是推广员等级如果是普通等级默认展示推广员


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIsBindingInviter() {
        return isBindingInviter;
    }

    public void setIsBindingInviter(String isBindingInviter) {
        this.isBindingInviter = isBindingInviter;
    }

    /**
     * Declared among the accessors; a field's position in the class has no effect on behaviour.
     */
    private String totalWithdraw;//总提现金额

    public String getTotalWithdraw() {
        return totalWithdraw;
    }

    public void setTotalWithdraw(String totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(String isPromote) {
        this.isPromote = isPromote;
    }

    public String getCodeGet() {
        return codeGet;
    }

    public void setCodeGet(String codeGet) {
        this.codeGet = codeGet;
    }

    /**
     * Only "1" is described as meaning a code exists, so callers should test for "1" rather than
     * for non-null.
     */
    private String codeGet;    //是否有邀请码，1表示有

    private String spreadTxt;//分享有奖说明
    private String idSpread;    //分享有奖ID
    /**
     * Stored and returned like any other field; hiding it is left to whoever renders the object.
     */
    private String points;    //不显示的积分
    public String getSpreadTxt() {
        return spreadTxt;
    }

    public void setSpreadTxt(String spreadTxt) {
        this.spreadTxt = spreadTxt;
    }

    public String getIdSpread() {
        return idSpread;
    }
    public void setIdSpread(String idSpread) {
        this.idSpread = idSpread;
    }
    public String getPoints() {
        return points;
    }
    public void setPoints(String points) {
        this.points = points;
    }
    public String getSpreadUrl() {
        return spreadUrl;
    }
    public void setSpreadUrl(String spreadUrl) {
        this.spreadUrl = spreadUrl;
    }
    /**
     * Prints only idSpread, points and spreadUrl, so log lines do not show level, isPromote,
     * codeGet or totalWithdraw. An unset field appears as null, for example points=null.
     */
    @Override
    public String toString() {
        return "SpreadPersoncenterPointVo [idSpread=" + idSpread + ", points="
                + points + ", spreadUrl=" + spreadUrl + "]";
    }


}
