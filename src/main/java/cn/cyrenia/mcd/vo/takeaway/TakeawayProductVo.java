/*
 * Carries the details of one takeaway product as a plain data holder: every field is private and
 * has its own getter and setter, with no validation, conversion or cross-field logic. It extends
 * BaseReturnVo and is Serializable, and it nests other value objects as lists: gallery entries,
 * comment entries and TakeawayStandardVo specs. TakeawaySearchVo holds a list of these objects, so
 * the same type is used for a single product view and for product rows inside search results.
 * Apart from the accessors, the only behaviour is toString, which renders a subset of the fields.
 */
package cn.cyrenia.mcd.vo.takeaway;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.vo.threeLevelType.SecondCategoryGalleryVo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情接口
 *
 */
public class TakeawayProductVo extends BaseReturnVo implements Serializable {

    /**
     * Stored as a String, like most numeric-looking values here, and never parsed by this class. A
     * limit check elsewhere must convert it and handle null, which is its value until the setter
     * runs.
     */
    private String limitCount;
    private String shareUrl;//分享地址
    private String isShowRecommend;//是否显示回头客的推荐菜
    private String recommendTitle;//回头客的推荐菜标题（推荐已后用于语言替换）
    /**
     * pics starts as null, not as an empty list, like every list field here. Readers should check
     * for null before iterating.
     */
    private ArrayList<String> pics;//轮播图URL数组
    private ArrayList<SecondCategoryGalleryVo> detailPicList;//详情图URL数组
    private String detailIntro;//详情介绍
    /**
     * An int, so it defaults to 0. By the meaning noted beside it, an object whose setter is never
     * called reports that the detail intro is hidden.
     */
    private int isShowDetailIntro;//是否显示详情介绍(1:显示；0：不显示)

    /**
     * id and productId are separate fields with separate accessors. Nothing here keeps them in
     * step, so only the one a caller set is populated.
     */
    private String id;//商品id
    private String productCount;
    private String shopName;//主营商家
    private String logoUrl;
    private String isShowShop;//是否显示主营商家
    /**
     * realPage and realCount are unparsed Strings. Nothing in this class relates them to
     * productCount or to any list size.
     */
    private String realPage;
    private String realCount;
    private String isRevert;//是否回退商品

    private String shopId;
    /**
     * originalPlusPrice, plusPrice and isPlus are set independently. No code here requires
     * plusPrice to be present when isPlus marks the product.
     */
    private String originalPlusPrice;//原加加购价
    private String priceTagUrl;//小标签
    private String plusPrice;//加加购价
    private String isPlus;//是否加加购
    private String goodRate;
    /**
     * week and soldTime are free-form strings. isSoldTime is a separate flag that this class never
     * computes from them.
     */
    private String week;
    private String soldTime;
    private String priceSign;//价格标志

    /**
     * stock, standardId and standardValueId are plain strings. isSoldOut is not derived from stock
     * here, so each must be set on its own.
     */
    private String stock;
    private String standardId;
    private String standardValueId;
    private String isRest;//是否休息

    /**
     * shopcartId and shopCartId differ only in letter case but are two independent fields, reached
     * through getShopcartId and getShopCartId. Renaming or merging either one changes which value
     * callers and bean-based serializers see.
     */
    private String shopcartId;//购物车信息：购物车商品id
    private String shopCartId;//购物车id（针对扫二维码堂食的逻辑）
    /**
     * Defaults to 0 when unset. It is an int, unlike the String-typed counts elsewhere in the
     * class.
     */
    private int shopCartCount;//购物车商品数量（针对扫二维码堂食的逻辑）

    private String reduceMsg;//满减文言
    private String selfTakeType;//外送自取综合判断：1：外送自取均可  2：外送自取均不可 3：仅自取，4：仅外送
    /**
     * Prices are Strings, so they cannot be compared or summed without parsing. For example,
     * deliveryPrice "5" and startPrice "20" joined with + give "520", not 25.
     */
    private String deliveryPrice;//配送费
    private String startPrice;//起送价格

    /**
     * The getter is isEmptyData() and the setter is setEmptyData(), so JavaBeans introspection
     * names this property emptyData. The explicit false is the same as the boolean default.
     */
    private boolean isEmptyData = false;//标记其子类是否是是否有数据了

    private String commType;//1商家侧2平台侧
    private String productNumber;//商品编号（如联盟）
    private String detailPicUrl;
    private String monthSale;//月售
    private String mainPara;
    /**
     * Java serialization of this object also writes out the elements of its lists. It therefore
     * succeeds only if the CommListInfoVo, SecondCategoryGalleryVo and TakeawayStandardVo
     * instances it holds are serializable.
     */
    private ArrayList<CommListInfoVo> commLists;
    private String productPic;
    private String productPrice;
    private String standardStr;//规格字符串

    private String totalMonthSale;
    private String price;
    private String categoryName;
    private String prePicUrl;
    private String productName;
    private String productId;
    private String hotLevel;

    private String markType;//特殊标志1：新品发售 2:推荐商品
    private String isSoldOut;//是否售罄 0:默认未售罄 1:已售罄
    private String isSoldTime;//是否在售卖时间内 是:1 否:0
    private String likeCount;
    private String discount;
    private String originalPrice;
    private String haveStandard;//是否有规格
    /**
     * haveStandard is a separate String flag. Nothing here derives it from whether standardList is
     * null or empty, or the reverse.
     */
    private ArrayList<TakeawayStandardVo> standardList;

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getIsShowRecommend() {
        return isShowRecommend;
    }

    public void setIsShowRecommend(String isShowRecommend) {
        this.isShowRecommend = isShowRecommend;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    /**
     * The setter keeps the caller's list reference and the getter returns that same reference.
     * Later changes to the list by either side show up through the other; the same holds for every
     * list field here.
     */
    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public ArrayList<SecondCategoryGalleryVo> getDetailPicList() {
        return detailPicList;
    }

    public void setDetailPicList(ArrayList<SecondCategoryGalleryVo> detailPicList) {
        this.detailPicList = detailPicList;
    }

    public String getDetailIntro() {
        return detailIntro;
    }

    public void setDetailIntro(String detailIntro) {
        this.detailIntro = detailIntro;
    }

    /**
     * Returns the raw int with no mapping. Values other than 1 and 0 pass through unchanged.
     */
    public int getIsShowDetailIntro() {
        return isShowDetailIntro;
    }

    public void setIsShowDetailIntro(int isShowDetailIntro) {
        this.isShowDetailIntro = isShowDetailIntro;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getIsShowShop() {
        return isShowShop;
    }

    public void setIsShowShop(String isShowShop) {
        this.isShowShop = isShowShop;
    }

    public String getRealPage() {
        return realPage;
    }

    public void setRealPage(String realPage) {
        this.realPage = realPage;
    }

    public String getRealCount() {
        return realCount;
    }

    public void setRealCount(String realCount) {
        this.realCount = realCount;
    }

    public String getIsRevert() {
        return isRevert;
    }

    public void setIsRevert(String isRevert) {
        this.isRevert = isRevert;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOriginalPlusPrice() {
        return originalPlusPrice;
    }

    public void setOriginalPlusPrice(String originalPlusPrice) {
        this.originalPlusPrice = originalPlusPrice;
    }

    public String getPriceTagUrl() {
        return priceTagUrl;
    }

    public void setPriceTagUrl(String priceTagUrl) {
        this.priceTagUrl = priceTagUrl;
    }

    public String getPlusPrice() {
        return plusPrice;
    }

    public void setPlusPrice(String plusPrice) {
        this.plusPrice = plusPrice;
    }

    public String getIsPlus() {
        return isPlus;
    }

    public void setIsPlus(String isPlus) {
        this.isPlus = isPlus;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(String goodRate) {
        this.goodRate = goodRate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getSoldTime() {
        return soldTime;
    }

    public void setSoldTime(String soldTime) {
        this.soldTime = soldTime;
    }

    public String getPriceSign() {
        return priceSign;
    }

    public void setPriceSign(String priceSign) {
        this.priceSign = priceSign;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardValueId() {
        return standardValueId;
    }

    public void setStandardValueId(String standardValueId) {
        this.standardValueId = standardValueId;
    }

    public String getIsRest() {
        return isRest;
    }

    public void setIsRest(String isRest) {
        this.isRest = isRest;
    }

    public String getShopcartId() {
        return shopcartId;
    }

    public void setShopcartId(String shopcartId) {
        this.shopcartId = shopcartId;
    }

    public String getShopCartId() {
        return shopCartId;
    }

    public void setShopCartId(String shopCartId) {
        this.shopCartId = shopCartId;
    }

    public int getShopCartCount() {
        return shopCartCount;
    }

    public void setShopCartCount(int shopCartCount) {
        this.shopCartCount = shopCartCount;
    }

    public String getReduceMsg() {
        return reduceMsg;
    }

    public void setReduceMsg(String reduceMsg) {
        this.reduceMsg = reduceMsg;
    }

    public String getSelfTakeType() {
        return selfTakeType;
    }

    public void setSelfTakeType(String selfTakeType) {
        this.selfTakeType = selfTakeType;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    /**
     * The method shares its name with the field, which Java allows. Bean tools read it as the
     * getter for emptyData.
     */
    public boolean isEmptyData() {
        return isEmptyData;
    }

    public void setEmptyData(boolean isEmptyData) {
        this.isEmptyData = isEmptyData;
    }

    public String getCommType() {
        return commType;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getDetailPicUrl() {
        return detailPicUrl;
    }

    public String getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(String monthSale) {
        this.monthSale = monthSale;
    }

    /**
     * This setter sits apart from its getter, after the monthSale accessors. detailPicUrl is a
     * single URL string, unrelated to detailPicList.
     */
    public void setDetailPicUrl(String detailPicUrl) {
        this.detailPicUrl = detailPicUrl;
    }

    public String getMainPara() {
        return mainPara;
    }

    public void setMainPara(String mainPara) {
        this.mainPara = mainPara;
    }

    public ArrayList<CommListInfoVo> getCommLists() {
        return commLists;
    }

    public void setCommLists(ArrayList<CommListInfoVo> commLists) {
        this.commLists = commLists;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getStandardStr() {
        return standardStr;
    }

    public void setStandardStr(String standardStr) {
        this.standardStr = standardStr;
    }

    public String getTotalMonthSale() {
        return totalMonthSale;
    }

    public void setTotalMonthSale(String totalMonthSale) {
        this.totalMonthSale = totalMonthSale;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPrePicUrl() {
        return prePicUrl;
    }

    public void setPrePicUrl(String prePicUrl) {
        this.prePicUrl = prePicUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getHotLevel() {
        return hotLevel;
    }

    public void setHotLevel(String hotLevel) {
        this.hotLevel = hotLevel;
    }

    public String getMarkType() {
        return markType;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public String getIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(String isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public String getIsSoldTime() {
        return isSoldTime;
    }

    public void setIsSoldTime(String isSoldTime) {
        this.isSoldTime = isSoldTime;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getHaveStandard() {
        return haveStandard;
    }

    public void setHaveStandard(String haveStandard) {
        this.haveStandard = haveStandard;
    }

    public ArrayList<TakeawayStandardVo> getStandardList() {
        return standardList;
    }

    public void setStandardList(ArrayList<TakeawayStandardVo> standardList) {
        this.standardList = standardList;
    }

    @Override
    public String toString() {
        // Builds a one-line string whose order does not follow the declarations. It leaves out
        // limitCount, shareUrl, isShowRecommend, recommendTitle, pics, detailPicList, detailIntro,
        // isShowDetailIntro and id, and a new field appears only if it is added here by hand.
        // Strings are wrapped in single quotes: productName "Latte" prints as productName='Latte',
        // and a null prints as 'null'. Lists print through ArrayList.toString, which calls
        // toString on each element. super.toString is not called, so nothing from BaseReturnVo is
        // included.
        return "TakeawayProductVo{" +
                "prePicUrl='" + prePicUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", productId='" + productId + '\'' +
                ", hotLevel='" + hotLevel + '\'' +
                ", markType='" + markType + '\'' +
                ", isSoldOut='" + isSoldOut + '\'' +
                ", isSoldTime='" + isSoldTime + '\'' +
                ", likeCount='" + likeCount + '\'' +
                ", discount='" + discount + '\'' +
                ", price='" + price + '\'' +
                ", standardStr='" + standardStr + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", productPic='" + productPic + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", haveStandard='" + haveStandard + '\'' +
                ", standardList=" + standardList +
                ", commLists=" + commLists +
                ", categoryName='" + categoryName + '\'' +
                ", totalMonthSale='" + totalMonthSale + '\'' +
                ", mainPara='" + mainPara + '\'' +
                ", detailPicUrl='" + detailPicUrl + '\'' +
                ", monthSale='" + monthSale + '\'' +
                ", productNumber='" + productNumber + '\'' +
                ", commType='" + commType + '\'' +
                ", isEmptyData=" + isEmptyData +
                ", reduceMsg='" + reduceMsg + '\'' +
                ", selfTakeType='" + selfTakeType + '\'' +
                ", deliveryPrice='" + deliveryPrice + '\'' +
                ", startPrice='" + startPrice + '\'' +
                ", shopCartId='" + shopCartId + '\'' +
                ", shopcartId='" + shopcartId + '\'' +
                ", isRest='" + isRest + '\'' +
                ", standardId='" + standardId + '\'' +
                ", standardValueId='" + standardValueId + '\'' +
                ", stock='" + stock + '\'' +
                ", priceSign='" + priceSign + '\'' +
                ", week='" + week + '\'' +
                ", soldTime='" + soldTime + '\'' +
                ", goodRate='" + goodRate + '\'' +
                ", originalPlusPrice='" + originalPlusPrice + '\'' +
                ", priceTagUrl='" + priceTagUrl + '\'' +
                ", plusPrice='" + plusPrice + '\'' +
                ", isPlus='" + isPlus + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopCartCount=" + shopCartCount +
                ", realPage='" + realPage + '\'' +
                ", realCount='" + realCount + '\'' +
                ", isRevert='" + isRevert + '\'' +
                ", shopName='" + shopName + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", isShowShop='" + isShowShop + '\'' +
                ", productCount='" + productCount + '\'' +
                '}';
    }
}
