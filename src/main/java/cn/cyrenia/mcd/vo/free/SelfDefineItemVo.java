/*
 * Describes one user-defined item on a configurable page as a flat bean: text and background
 * styling, jump target, images, audio and video links, template and resource ids, padding,
 * takeaway label settings and a gallery list. The style_ and data_ prefixes separate look-and-feel
 * values from content values. Every member is stored as given, with no checks or conversions. Most
 * flags and ids are Strings, so their coded values are held as text, such as "1" rather than 1.
 * toString prints most fields for logging, and two static accessors expose the version constant.
 */
package cn.cyrenia.mcd.vo.free;

import java.util.ArrayList;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 每个自定义项Vo
 **/
public class SelfDefineItemVo extends BasePageItemVo {

    /**
     * Fixed at 1L. Both static accessors at the end of the class return this same value.
     */
    private static final long serialVersionUID = 1L;

    private String loginFlag;
    private String serviceJIDUserName;
    private String data_text;
    private String style_textSize;
    private String style_textColor;
    private String style_textBold;
    private String style_textAlign;
    private String style_bgAlpha;
    /**
     * Stored as text, so the jump types are the strings "1" and "2". Any other value, or null, is
     * kept unchanged.
     */
    private String nFlag; //跳转类型 1：h5页面，2：app内部链接
    private String nPageId;//跳转页面模型id
    /**
     * nPageId and nPageid differ only in the case of the last letter. They are two separate fields
     * with separate accessors, getnPageId and getnPageid, and toString prints both. Setting one
     * leaves the other untouched.
     */
    private String nPageid;//页面id
    private String style_bgPic;
    private String style_bgColor;
    private String style_bgType;
    private String data_pic;
    private String style_bigPic;
    /**
     * A text flag, so the two cases are "0" and "1". It can also be null when never set.
     */
    private String style_eventType;//是否带点击事件，０　不带，１带
    private String data_smallPic;//录音下方按钮图片
    private String style_startPic;//开始录音按钮图片
    private String style_pausePic;//录音停止按钮图片
    private String data_audioFile;//录音链接
    /**
     * data_audioFile and data_yinpinPath both hold a recording link but are independent fields.
     * Setting one does not fill the other.
     */
    private String data_yinpinPath;//录音链接
    private String data_title;
    private String style_coverPic;//宝贝图片
    /**
     * A text flag stored as given. No mapping to a boolean happens here.
     */
    private String isOnline;
    private String dynamicId;
    private String dynamicImg;
    private String isMultiSource;
    private String style_fullBtnPic;//全集按钮图片
    private String data_videoFile;//视频链接

    private String groupId;//模版id
    private String paddingLeft;
    private String paddingRight;

    /**
     * groupId and typeId carry the same comment but are separate. groupId is a String that reads
     * null when unset, while typeId is an int that reads 0.
     */
    private int typeId;//模版id

    private String sourceId;//资源id

    /**
     * sourceId and resourceId share a comment yet are distinct fields with their own accessors.
     * toString prints both.
     */
    private String resourceId;//资源id

    private String groupBuyLayout;//拼团宝贝布局

    /**
     * Held as text. The comment lists the codes, and nothing in this class checks that the value
     * is one of them.
     */
    private String showContentType;//内容展示方式（1alllist：全部列表，2：labellist标签列表，3：labelAllist标签全部列表）（外卖）

    /**
     * The label and sub-label ids are set independently. Neither setter looks at the other, so a
     * sub-label id can be present with no label id.
     */
    private String takeAwayLabelSourceId; // 标签资源id（外卖）
    private String takeAwaySubLabelSourceId; // 子标签资源id（外卖）

    /**
     * getGalleryList returns the stored list itself, not a copy, so changes a caller makes show up
     * in this item. The list is not included in toString.
     */
    private ArrayList<selfViewBannerItemVo> galleryList;//轮播图片、滚动公告

    public ArrayList<selfViewBannerItemVo> getGalleryList() {
        return galleryList;
    }

    public void setTakeAwayLabelSourceId(String takeAwayLabelSourceId) {
        this.takeAwayLabelSourceId = takeAwayLabelSourceId;
    }

    public void setTakeAwaySubLabelSourceId(String takeAwaySubLabelSourceId) {
        this.takeAwaySubLabelSourceId = takeAwaySubLabelSourceId;
    }

    public String getShowContentType() {
        return showContentType;
    }

    public void setShowContentType(String showContentType) {
        this.showContentType = showContentType;
    }

    public String getTakeAwayLabelSourceId() {
        return takeAwayLabelSourceId;
    }

    public String getTakeAwaySubLabelSourceId() {
        return takeAwaySubLabelSourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getGroupBuyLayout() {
        return groupBuyLayout;
    }

    public void setGroupBuyLayout(String groupBuyLayout) {
        this.groupBuyLayout = groupBuyLayout;
    }

    public String getData_yinpinPath() {
        return data_yinpinPath;
    }

    public void setData_yinpinPath(String data_yinpinPath) {
        this.data_yinpinPath = data_yinpinPath;
    }

    public String getData_title() {
        return data_title;
    }

    public void setData_title(String data_title) {
        this.data_title = data_title;
    }

    public String getStyle_coverPic() {
        return style_coverPic;
    }

    public void setStyle_coverPic(String style_coverPic) {
        this.style_coverPic = style_coverPic;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(String paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(String paddingRight) {
        this.paddingRight = paddingRight;
    }

    /**
     * Returns productShowType, which is declared just below. Left unset it is 0, the value the
     * comment on that field gives for the original display style.
     */
    public int getProductShowType() {
        return productShowType;
    }

    public void setProductShowType(int productShowType) {
        this.productShowType = productShowType;
    }

    //商品展现形式0：按原先样式，1：一行一个(新样式)
    private int productShowType;

    /**
     * Plain accessor pair for recommendSourceId, which is declared after the pair. The field is
     * not part of toString.
     */
    public String getRecommendSourceId() {
        return recommendSourceId;
    }

    public void setRecommendSourceId(String recommendSourceId) {
        this.recommendSourceId = recommendSourceId;
    }

    private String recommendSourceId;


    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicImg() {
        return dynamicImg;
    }

    public void setDynamicImg(String dynamicImg) {
        this.dynamicImg = dynamicImg;
    }

    public String getIsMultiSource() {
        return isMultiSource;
    }

    public void setIsMultiSource(String isMultiSource) {
        this.isMultiSource = isMultiSource;
    }

    public String getServiceJIDUserName() {
        return serviceJIDUserName;
    }

    public void setServiceJIDUserName(String serviceJIDUserName) {
        this.serviceJIDUserName = serviceJIDUserName;
    }

    public String getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }
    public String getData_text() {
        return data_text;
    }

    /**
     * Reads nPageid, the one with the lowercase d. getnPageId further down reads the other field.
     */
    public String getnPageid() {
        return nPageid;
    }

    public void setnPageid(String nPageid) {
        this.nPageid = nPageid;
    }

    public void setData_text(String data_text) {
        this.data_text = data_text;
    }

    public String getStyle_textSize() {
        return style_textSize;
    }

    public void setStyle_textSize(String style_textSize) {
        this.style_textSize = style_textSize;
    }

    public String getStyle_textColor() {
        return style_textColor;
    }

    public void setStyle_textColor(String style_textColor) {
        this.style_textColor = style_textColor;
    }

    public String getStyle_textBold() {
        return style_textBold;
    }

    public void setStyle_textBold(String style_textBold) {
        this.style_textBold = style_textBold;
    }

    public String getStyle_textAlign() {
        return style_textAlign;
    }

    public void setStyle_textAlign(String style_textAlign) {
        this.style_textAlign = style_textAlign;
    }

    public String getStyle_bgAlpha() {
        return style_bgAlpha;
    }

    public void setStyle_bgAlpha(String style_bgAlpha) {
        this.style_bgAlpha = style_bgAlpha;
    }

    public String getnFlag() {
        return nFlag;
    }

    public void setnFlag(String nFlag) {
        this.nFlag = nFlag;
    }

    public String getnPageId() {
        return nPageId;
    }

    public void setnPageId(String nPageId) {
        this.nPageId = nPageId;
    }

    public String getStyle_bgPic() {
        return style_bgPic;
    }

    public void setStyle_bgPic(String style_bgPic) {
        this.style_bgPic = style_bgPic;
    }

    public String getStyle_bgColor() {
        return style_bgColor;
    }

    public void setStyle_bgColor(String style_bgColor) {
        this.style_bgColor = style_bgColor;
    }

    public String getStyle_bgType() {
        return style_bgType;
    }

    public void setStyle_bgType(String style_bgType) {
        this.style_bgType = style_bgType;
    }

    public String getData_pic() {
        return data_pic;
    }

    public void setData_pic(String data_pic) {
        this.data_pic = data_pic;
    }

    public String getStyle_bigPic() {
        return style_bigPic;
    }

    public void setStyle_bigPic(String style_bigPic) {
        this.style_bigPic = style_bigPic;
    }

    public String getStyle_eventType() {
        return style_eventType;
    }

    public void setStyle_eventType(String style_eventType) {
        this.style_eventType = style_eventType;
    }

    public String getData_smallPic() {
        return data_smallPic;
    }

    public void setData_smallPic(String data_smallPic) {
        this.data_smallPic = data_smallPic;
    }

    public String getStyle_startPic() {
        return style_startPic;
    }

    public void setStyle_startPic(String style_startPic) {
        this.style_startPic = style_startPic;
    }

    public String getStyle_pausePic() {
        return style_pausePic;
    }

    public void setStyle_pausePic(String style_pausePic) {
        this.style_pausePic = style_pausePic;
    }

    public String getData_audioFile() {
        return data_audioFile;
    }

    public void setData_audioFile(String data_audioFile) {
        this.data_audioFile = data_audioFile;
    }
    public String getStyle_fullBtnPic() {
        return style_fullBtnPic;
    }

    public void setStyle_fullBtnPic(String style_fullBtnPic) {
        this.style_fullBtnPic = style_fullBtnPic;
    }

    public String getData_videoFile() {
        return data_videoFile;
    }

    public void setData_videoFile(String data_videoFile) {
        this.data_videoFile = data_videoFile;
    }

    @Override
    public String toString() {
        // Builds a one-line dump with each String in single quotes and typeId bare. A null String
        // prints as 'null', the same as the literal text "null". For example, an item with only
        // typeId 3 set prints loginFlag='null' and so on for every String, with typeId=3 among
        // them. showContentType, the two takeaway label ids, productShowType, recommendSourceId
        // and galleryList are not printed.
        return "SelfDefineItemVo{" +
                "loginFlag='" + loginFlag + '\'' +
                ", serviceJIDUserName='" + serviceJIDUserName + '\'' +
                ", data_text='" + data_text + '\'' +
                ", style_textSize='" + style_textSize + '\'' +
                ", style_textColor='" + style_textColor + '\'' +
                ", style_textBold='" + style_textBold + '\'' +
                ", style_textAlign='" + style_textAlign + '\'' +
                ", style_bgAlpha='" + style_bgAlpha + '\'' +
                ", nFlag='" + nFlag + '\'' +
                ", nPageId='" + nPageId + '\'' +
                ", nPageid='" + nPageid + '\'' +
                ", style_bgPic='" + style_bgPic + '\'' +
                ", style_bgColor='" + style_bgColor + '\'' +
                ", style_bgType='" + style_bgType + '\'' +
                ", data_pic='" + data_pic + '\'' +
                ", style_bigPic='" + style_bigPic + '\'' +
                ", style_eventType='" + style_eventType + '\'' +
                ", data_smallPic='" + data_smallPic + '\'' +
                ", style_startPic='" + style_startPic + '\'' +
                ", style_pausePic='" + style_pausePic + '\'' +
                ", data_audioFile='" + data_audioFile + '\'' +
                ", data_yinpinPath='" + data_yinpinPath + '\'' +
                ", data_title='" + data_title + '\'' +
                ", style_coverPic='" + style_coverPic + '\'' +
                ", isOnline='" + isOnline + '\'' +
                ", style_fullBtnPic='" + style_fullBtnPic + '\'' +
                ", data_videoFile='" + data_videoFile + '\'' +
                ", dynamicId='" + dynamicId + '\'' +
                ", dynamicImg='" + dynamicImg + '\'' +
                ", isMultiSource='" + isMultiSource + '\'' +
                ", typeId=" + typeId +
                ", paddingLeft='" + paddingLeft + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", paddingRight='" + paddingRight + '\'' +
                ", groupId='" + groupId + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", groupBuyLayout='" + groupBuyLayout + '\'' +
                '}';
    }

    /**
     * Both static methods return the same constant 1L. They differ only in the capitalization of
     * their names.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
