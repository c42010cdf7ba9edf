/*
 * One posted item in the information list: its id, title, content, price and address, a picture,
 * the poster's name and avatar, and its category. Every field, price included, is a string, and
 * the class has only getters.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.io.Serializable;

/**
 * 信息发布列表项
 */
public class InfoListBaseNewVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String infoReleaseId;//信息id
    private String title;//标题
    private String message;//内容
    private String price;//价格
    private String address;//地址
    private String picUrl;//图片
    private String userName;//发布人
    private String userHeadUrl;//发布人头像
    /**
     * Status and isTop are strings, so test them with equals("2") and equals("1"); a null value
     * matches neither.
     */
    private String status;//状态，2为已完成
    private String isTop;//1为置顶
    private String categoryName;//分类名称
    /**
     * This is the same sub-category id as in InfoListBaseVo, where "0" stands for all.
     */
    private String categoryAppSubId;//子分类id
    private String sourceId;//来源id

    public String getInfoReleaseId() {
        return infoReleaseId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryAppSubId() {
        return categoryAppSubId;
    }

    public String getSourceId() {
        return sourceId;
    }
}
