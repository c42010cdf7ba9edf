/*
 * Everything the detail screen needs for one service: its name and how it is delivered, price
 * ranges with plus variants, sales and rating data with a set of comments, the shop and a chat
 * contact, the gallery, the specs with default prices, and an HTML body with a share link. All
 * fields are read-only through getters. Most flags are strings compared with "1", while commCount
 * and commScore are primitives that read as 0 when unset.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseVo;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import java.util.ArrayList;

/**
 * 服务详情
 */
public class FreeShopDetailInfoVo extends BaseVo {

    private String serviceId;
    private String name;
    /**
     * accessTitle and toShopTitle label the two ways to take the service, and isVisit "1" marks
     * that door-to-door service is offered.
     */
    private String isVisit;//1上门服务
    private String accessTitle;//上门服务名称
    private String toShopTitle;//到店服务名称
    /**
     * Here "1" means paid and "2" means free, so test the value rather than reading the name as a
     * yes/no flag.
     */
    private String isFree;//1付费 2免费
    private String priceRange;
    private String isPlus;
    /**
     * plusPriceRange and priceTagUrl go with isPlus: the plus price range and the label image
     * shown beside it.
     */
    private String plusPriceRange;
    private String priceTagUrl;//plus价格标签
    private String favorableRate;//好评率
    private String soldNumber;
    private String isShowSale;
    private String notes;//预约须知
    private int commCount;
    private String isShowComment;
    private float commScore;
    /**
     * Holds the comment entries themselves, while commCount and commScore carry the totals.
     */
    private ArrayList<ServiceCommentList> serviceCommentList;
    private String shopId;
    private String shopPicUrl;
    private String shopName;
    private String notice;
    private String shopType;//1企业
    private String isCollection;
    /**
     * These three fields give the account, avatar and nickname of the service person used for
     * chat.
     */
    private String serviceJIDUserName;//服务人员聊天账号
    private String serviceHeadFace;
    private String serviceUserNickName;
    private ArrayList<PicListVo> galleryPic;
    /**
     * When isStandard is "1", custom specs apply: regularName titles them and each RegularList
     * entry holds one option with its shop and home prices.
     */
    private String isStandard;//1自定义规格
    private String regularName;
    private ArrayList<RegularList> regularList;
    private String defaultServePicUrl;
    /**
     * Use serviceManner to choose among the default prices. For example, "2" uses defaultShopPrice
     * and defaultShopPlusPrice, "1" uses the home pair, and any other value keeps both.
     */
    private String serviceManner;//1上门 2到店 其他都有
    private String defaultHomePrice;
    private String defaultHomePlusPrice;
    private String defaultShopPrice;
    private String defaultShopPlusPrice;
    /**
     * Holds HTML markup, not plain text.
     */
    private String mainPara;//详情html
    private String shareUrl;

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public String getIsVisit() {
        return isVisit;
    }

    public String getAccessTitle() {
        return accessTitle;
    }

    public String getToShopTitle() {
        return toShopTitle;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public String getIsPlus() {
        return isPlus;
    }

    public String getPlusPriceRange() {
        return plusPriceRange;
    }

    public String getPriceTagUrl() {
        return priceTagUrl;
    }

    public String getFavorableRate() {
        return favorableRate;
    }

    public String getSoldNumber() {
        return soldNumber;
    }

    public String getIsShowSale() {
        return isShowSale;
    }

    public String getNotes() {
        return notes;
    }

    public int getCommCount() {
        return commCount;
    }

    public String getIsShowComment() {
        return isShowComment;
    }

    public float getCommScore() {
        return commScore;
    }

    public ArrayList<ServiceCommentList> getServiceCommentList() {
        return serviceCommentList;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopPicUrl() {
        return shopPicUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getNotice() {
        return notice;
    }

    public String getShopType() {
        return shopType;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getServiceJIDUserName() {
        return serviceJIDUserName;
    }

    public String getServiceHeadFace() {
        return serviceHeadFace;
    }

    public String getServiceUserNickName() {
        return serviceUserNickName;
    }

    public ArrayList<PicListVo> getGalleryPic() {
        return galleryPic;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public String getRegularName() {
        return regularName;
    }

    public ArrayList<RegularList> getRegularList() {
        return regularList;
    }

    public String getDefaultServePicUrl() {
        return defaultServePicUrl;
    }

    public String getServiceManner() {
        return serviceManner;
    }

    public String getDefaultHomePrice() {
        return defaultHomePrice;
    }

    public String getDefaultHomePlusPrice() {
        return defaultHomePlusPrice;
    }

    public String getDefaultShopPrice() {
        return defaultShopPrice;
    }

    public String getDefaultShopPlusPrice() {
        return defaultShopPlusPrice;
    }

    public String getMainPara() {
        return mainPara;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
