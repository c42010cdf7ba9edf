/*
 * One comment on a service: who wrote it, when, the total score, the comment text and the spec
 * bought.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 服务评论
 */
public class ServiceCommentList extends BaseVo {

    private String memberName;
    private String commTime;
    /**
     * The score is text here, while FreeShopDetailInfoVo keeps its average as a float.
     */
    private String totalScore;
    private String commContent;
    private String regular;//规格

    public String getMemberName() {
        return memberName;
    }

    public String getCommTime() {
        return commTime;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getCommContent() {
        return commContent;
    }

    public String getRegular() {
        return regular;
    }
}
