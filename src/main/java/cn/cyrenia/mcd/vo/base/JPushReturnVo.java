/*
 * Extra data attached to a custom push message: message and link type codes, a function type with
 * its data id, title, content, URL and several notice and label ids. Only contentType and
 * dynamicId have setters, so these two are the fields callers can change after the object is
 * built.
 */
package cn.cyrenia.mcd.vo.base;

/**
 * 极光推送自定义消息的附加数据
 */
public class JPushReturnVo {
    /**
     * Codes are ints, so a missing value reads as 0, which matches neither listed value.
     */
    private int msgType;//消息类型 1：系统 2：用户
    private int urlType;//链接类型 1：功能页 2：网址
    private int contentType;//功能类型
    private String id;
    private String dynamicId;//功能数据id
    private String title;
    private String content;
    private String url;
    private String pushType;//通知类型
    private String type;
    private String infoReleaseId;//通知相关id
    private String labelId;
    private String subLabelId;

    public int getMsgType() {
        return msgType;
    }

    public int getUrlType() {
        return urlType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getPushType() {
        return pushType;
    }

    public String getType() {
        return type;
    }

    public String getInfoReleaseId() {
        return infoReleaseId;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getSubLabelId() {
        return subLabelId;
    }
}
