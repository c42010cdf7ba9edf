/*
 * Holds one entry of a takeaway search response. It carries shop-level values such as distance,
 * scores, sales, delivery and start prices, rest state and pickup type, plus a product list of
 * TakeawayProductVo. Like those product objects, it is a plain holder of String and list fields
 * with getter and setter pairs and no logic, and it extends BaseReturnVo. Two accessor pairs do
 * not match their field names, which decides the property names that bean-based serializers see.
 */
package cn.cyrenia.mcd.vo.takeaway;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

import java.util.ArrayList;

/**
 * 搜索返回vo
 *
 */
public class TakeawaySearchVo extends  BaseReturnVo {

    private String distance;
    /**
     * reduceList and reduce are independent. Nothing here builds one from the other.
     */
    private ArrayList<String> reduceList;
    private String reduce;
    /**
     * tagName is reached only through getTag and setTag, so JavaBeans introspection sees a
     * property named tag. No tagName accessor exists.
     */
    private String tagName;
    private String businessEndTime;//营业结束时间
    private String commScore;
    private String isRest;
    private String selfTakeType;
    private String shopId;
    private String logoUrl;
    private String totalScore;
    private String totalMonthSale;
    private String shopPic;
    private String shopName;
    private String shopSoldCount;
    /**
     * startPrice and deliveryPrice are Strings, as in TakeawayProductVo. Any comparison with an
     * order total needs parsing first.
     */
    private String startPrice;
    private String deliveryPrice;

    /**
     * The field name starts with a capital S, but getSupportTake and setSupportTake make the bean
     * property supportTake. The setter assigns without this. because its parameter name differs
     * only in case.
     */
    private String SupportTake;
    private String stockTime;//最早出餐时间

    /**
     * Like businessEndTime and stockTime, this is an unparsed string. The class never compares or
     * formats times.
     */
    private String unBusinessReserveTime;

    /**
     * Starts as null. The setter stores the caller's own list, so later changes to that list show
     * through getProductList, and readers should check for null before iterating.
     */
    private ArrayList<TakeawayProductVo> productList;

    public String getUnBusinessReserveTime() {
        return unBusinessReserveTime;
    }

    public void setUnBusinessReserveTime(String unBusinessReserveTime) {
        this.unBusinessReserveTime = unBusinessReserveTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getIsRest() {
        return isRest;
    }

    public void setIsRest(String isRest) {
        this.isRest = isRest;
    }

    public String getSelfTakeType() {
        return selfTakeType;
    }

    public void setSelfTakeType(String selfTakeType) {
        this.selfTakeType = selfTakeType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalMonthSale() {
        return totalMonthSale;
    }

    public void setTotalMonthSale(String totalMonthSale) {
        this.totalMonthSale = totalMonthSale;
    }

    public String getShopPic() {
        return shopPic;
    }

    public String getReduce() {
        return reduce;
    }

    public void setReduce(String reduce) {
        this.reduce = reduce;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public String getTag() {
        return tagName;
    }

    public void setTag(String tagName) {
        this.tagName = tagName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCommScore() {
        return commScore;
    }

    public void setCommScore(String commScore) {
        this.commScore = commScore;
    }

    public String getShopSoldCount() {
        return shopSoldCount;
    }

    public void setShopSoldCount(String shopSoldCount) {
        this.shopSoldCount = shopSoldCount;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public ArrayList<String> getReduceList() {
        return reduceList;
    }

    public void setReduceList(ArrayList<String> reduceList) {
        this.reduceList = reduceList;
    }

    public String getSupportTake() {
        return SupportTake;
    }

    public void setSupportTake(String supportTake) {
        SupportTake = supportTake;
    }

    public String getStockTime() {
        return stockTime;
    }

    public void setStockTime(String stockTime) {
        this.stockTime = stockTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public ArrayList<TakeawayProductVo> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<TakeawayProductVo> productList) {
        this.productList = productList;
    }

}
