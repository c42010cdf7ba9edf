/*
 * Holds the display settings for a personal-center page as one mutable bean: feature flags,
 * captions, icons, style values and a list of module entries, each in a private field with a plain
 * getter and setter. No method reads any field other than its own, and no method validates a
 * value. The meaning of each flag, and the checks on it, therefore live in the code that fills and
 * reads this object. Setters can be called in any order, and a field never set stays null, or 0
 * for the int fields. toString builds a hand-written dump of most of the fields.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;
import cn.cyrenia.mcd.vo.free.PersoncenterMouduleListVo;

import java.util.ArrayList;

/**
 * Extends BasePageItemVo, so an instance can be passed wherever that base type is expected.
 * Everything declared here adds state, and the only method overridden is toString.
 */
public class Dyn5060Vo extends BasePageItemVo {
    /**
     * Flags in this class are Strings rather than booleans, so callers compare text values. A flag
     * that was never set reads as null, which matches no text value a caller might compare
     * against.
     */
    private String haveTieba;
    private String tiebaText;
    /**
     * Most features follow the pattern of a have flag paired with a caption, and for some an icon.
     * The class only stores the values side by side and does not link them, so clearing a flag
     * leaves its caption in place.
     */
    private String haveProduct;
    private String productText;

    /**
     * These have flags are separate from the is-prefixed fields further down, such as isCoupon,
     * isMemberCard and isJifen. Setting one of them never changes its counterpart, so a caller
     * that updates one set must update the other itself if both are read.
     */
    private String haveCoupon;
    private String haveMemberCard;
    private String haveJifen;
    private String haveSetting;
    private String haveCollection;


    /**
     * The collection sub-flags are primitive ints, unlike the String flags around them. An
     * instance that never had one set reports 0 rather than null, so a caller cannot tell an unset
     * value from an explicit 0.
     */
    private String collectionText;
    private int collection_haveNews;
    private int collection_haveProduct;
    private int collection_haveShop;
    private int collection_haveTieba;
    private int collection_havePayRead;
    private int collection_haveReserveHotel;
    private int collection_haveLiveService;
    private int collection_haveInfoRelease;

    /**
     * The message sub-flags are Strings, while the parallel collection sub-flags are ints. Code
     * that handles both groups needs different comparisons, for example equals on a String and ==
     * on an int.
     */
    private String haveMsg;
    private String msg_haveNews;
    private String msg_haveService;
    private String msg_haveSystemMsg;
    private String msg_haveTieba;


    private String infoReleaseText;//发布信息文字
    /**
     * Because this is a String, a presence test has to compare against the text "2". A numeric or
     * non-null check would treat "0" as present.
     */
    private String haveInfoRelease;//是否有 发布信息功能：2--有  0--没有

    /**
     * All style_ values are Strings, including the alpha and the colors. Nothing here parses or
     * range-checks them, so a malformed color or alpha is stored and returned exactly as given.
     */
    private String style_infoPic;
    private String style_bgAlpha;
    private String jsonVersion;//json数据的版本，1-旧版本json，2-新版本json
    private String style_typeID;//个人中心类型id，1-旧版
    private String style_navBgColor;
    private String style_bgColor;
    /**
     * The picture and the color are both kept whatever style_bgType says. This class never clears
     * the one the type does not select, so a reader must consult style_bgType before choosing
     * between them.
     */
    private String style_bgPic;
    private String style_bgType;//背景类型，1-图片，2-背景颜色

    private String virtualText;//发布虚拟商品文字
    private String haveVirtual;//是否有 发布虚拟商品功能：2--有  0--没有

    private String havePayRead;//付费阅读-是否显示
    private String payReadText;//付费阅读-文字
    private String payReadIcon;//付费阅读-图标

    private String haveReserveHotel;//预约酒店-是否显示
    private String reserveHotelText;//预约酒店-文字
    private String reserveHotelIcon;//预约酒店-图标

    /**
     * The icon for this group is declared as liveReserveIcon rather than under the liveService
     * prefix. A search by the group's prefix misses it, and its getter and setter follow the same
     * name.
     */
    private String haveLiveService;//约餐外卖-是否显示
    private String liveServiceText;//约餐外卖-文字
    private String liveReserveIcon;//约餐外卖-图标

    private String headType;//头像类型，1-正常头像显示，2-等级背景板显示
    private String layoutType;//布局类型，1-传统布局，2-个人中心金刚区新布局样式

    /**
     * Entries are held in a concrete ArrayList. The setter accepts only that type, so a caller
     * holding another List implementation has to wrap it first.
     */
    private ArrayList<PersoncenterMouduleListVo> mouduleList;//个人中心新增的金刚区模块
    private String jifenText;//积分名称
    private String isJifen;//是否显示积分
    private String isGold;//是否显示金币
    private String goldText;//金币名称
    private String isMemberCard;//是否显示会员卡
    private String memberCardText;//会员卡名称
    private String isCoupon;//是否显示卡券
    private String couponText;//卡券名称
    /**
     * Sign-in has an icon field but no caption, while the gold, coupon and member-card entries
     * next to it have a caption but no icon.
     */
    private String isSign;//是否显示签到
    private String signIcon;//签到图标
    private String haveTakeAway;//外卖是否有
    private String takeAwayText;//外卖文字
    private String takeAwayIcon;//外卖图标

    private String isShopAddress;//商家地址是否显示
    private String shopAddressText;//商家地址文字
    private String isSameCityAddress;//同城配地址是否显示
    private String sameCityAddressText;//同城配地址文字
    /**
     * This is declared among the take-away and address fields rather than with the other
     * collection ints. It is still an int like them, so it also defaults to 0 when unset.
     */
    private int collection_haveTakeAway;//收藏的外卖状态
    /**
     * Neither group-buy flag has a caption or icon field of its own, unlike most other features in
     * the class.
     */
    private String haveShopWaitGroupBuy;//商家拼团

    private String haveVirtualWaitGroupBuy;//虚拟商品拼团

    /**
     * The new-form trio is declared caption, icon, flag, and unlike most groups the flag comes
     * last. Its accessors below follow a different order again, starting with the flag.
     */
    private String newFormText;
    private String newFormIcon;
    private String haveNewForm;


    public String getHaveNewForm() {
        return haveNewForm;
    }

    public void setHaveNewForm(String haveNewForm) {
        this.haveNewForm = haveNewForm;
    }

    public String getNewFormText() {
        return newFormText;
    }

    public void setNewFormText(String newFormText) {
        this.newFormText = newFormText;
    }

    public String getNewFormIcon() {
        return newFormIcon;
    }

    public void setNewFormIcon(String newFormIcon) {
        this.newFormIcon = newFormIcon;
    }

    public String getHaveShopWaitGroupBuy() {
        return haveShopWaitGroupBuy;
    }

    public void setHaveShopWaitGroupBuy(String haveShopWaitGroupBuy) {
        this.haveShopWaitGroupBuy = haveShopWaitGroupBuy;
    }

    public String getHaveVirtualWaitGroupBuy() {
        return haveVirtualWaitGroupBuy;
    }

    public void setHaveVirtualWaitGroupBuy(String haveVirtualWaitGroupBuy) {
        this.haveVirtualWaitGroupBuy = haveVirtualWaitGroupBuy;
    }

    public String getSameCityAddressText() {
        return sameCityAddressText;
    }

    public void setSameCityAddressText(String sameCityAddressText) {
        this.sameCityAddressText = sameCityAddressText;
    }

    public String getShopAddressText() {
        return shopAddressText;
    }

    public void setShopAddressText(String shopAddressText) {
        this.shopAddressText = shopAddressText;
    }

    public String getIsSameCityAddress() {
        return isSameCityAddress;
    }

    public void setIsSameCityAddress(String isSameCityAddress) {
        this.isSameCityAddress = isSameCityAddress;
    }

    public String getIsShopAddress() {
        return isShopAddress;
    }

    public void setIsShopAddress(String isShopAddress) {
        this.isShopAddress = isShopAddress;
    }

    /**
     * Returns an int, while the take-away flag from getHaveTakeAway is a String. Code that
     * combines the two must convert one side before comparing.
     */
    public int getCollection_haveTakeAway() {
        return collection_haveTakeAway;
    }

    public void setCollection_haveTakeAway(int collection_haveTakeAway) {
        this.collection_haveTakeAway = collection_haveTakeAway;
    }

    public String getHaveTakeAway() {
        return haveTakeAway;
    }

    public void setHaveTakeAway(String haveTakeAway) {
        this.haveTakeAway = haveTakeAway;
    }

    public String getTakeAwayText() {
        return takeAwayText;
    }

    public void setTakeAwayText(String takeAwayText) {
        this.takeAwayText = takeAwayText;
    }

    public String getTakeAwayIcon() {
        return takeAwayIcon;
    }

    public void setTakeAwayIcon(String takeAwayIcon) {
        this.takeAwayIcon = takeAwayIcon;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getJifenText() {
        return jifenText;
    }

    public void setJifenText(String jifenText) {
        this.jifenText = jifenText;
    }

    public String getIsJifen() {
        return isJifen;
    }

    public void setIsJifen(String isJifen) {
        this.isJifen = isJifen;
    }

    public String getIsGold() {
        return isGold;
    }

    public void setIsGold(String isGold) {
        this.isGold = isGold;
    }

    public String getGoldText() {
        return goldText;
    }

    public void setGoldText(String goldText) {
        this.goldText = goldText;
    }

    public String getIsMemberCard() {
        return isMemberCard;
    }

    public void setIsMemberCard(String isMemberCard) {
        this.isMemberCard = isMemberCard;
    }

    public String getMemberCardText() {
        return memberCardText;
    }

    public void setMemberCardText(String memberCardText) {
        this.memberCardText = memberCardText;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public String getCouponText() {
        return couponText;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getSignIcon() {
        return signIcon;
    }

    public void setSignIcon(String signIcon) {
        this.signIcon = signIcon;
    }

    public String getHeadType() {
        return headType;
    }

    public void setHeadType(String headType) {
        this.headType = headType;
    }

    /**
     * Returns the same list object that was stored, not a copy, and setMouduleList keeps the
     * caller's reference. Later changes made through either side are visible to the other. If
     * nothing was set, this returns null, never an empty list.
     */
    public ArrayList<PersoncenterMouduleListVo> getMouduleList() {
        return mouduleList;
    }

    public void setMouduleList(ArrayList<PersoncenterMouduleListVo> mouduleList) {
        this.mouduleList = mouduleList;
    }

    public int getCollection_haveLiveService() {
        return collection_haveLiveService;
    }

    public void setCollection_haveLiveService(int collection_haveLiveService) {
        this.collection_haveLiveService = collection_haveLiveService;
    }

    public String getHaveLiveService() {
        return haveLiveService;
    }

    public void setHaveLiveService(String haveLiveService) {
        this.haveLiveService = haveLiveService;
    }

    public String getLiveServiceText() {
        return liveServiceText;
    }

    public void setLiveServiceText(String liveServiceText) {
        this.liveServiceText = liveServiceText;
    }

    public String getLiveReserveIcon() {
        return liveReserveIcon;
    }

    public void setLiveReserveIcon(String liveReserveIcon) {
        this.liveReserveIcon = liveReserveIcon;
    }

    public int getCollection_haveReserveHotel() {
        return collection_haveReserveHotel;
    }

    public void setCollection_haveReserveHotel(int collection_haveReserveHotel) {
        this.collection_haveReserveHotel = collection_haveReserveHotel;
    }

    public String getHaveReserveHotel() {
        return haveReserveHotel;
    }

    public void setHaveReserveHotel(String haveReserveHotel) {
        this.haveReserveHotel = haveReserveHotel;
    }

    public String getReserveHotelText() {
        return reserveHotelText;
    }

    public void setReserveHotelText(String reserveHotelText) {
        this.reserveHotelText = reserveHotelText;
    }

    public String getReserveHotelIcon() {
        return reserveHotelIcon;
    }

    public void setReserveHotelIcon(String reserveHotelIcon) {
        this.reserveHotelIcon = reserveHotelIcon;
    }


    public String getInfoReleaseText() {
        return infoReleaseText;
    }

    public void setInfoReleaseText(String infoReleaseText) {
        this.infoReleaseText = infoReleaseText;
    }

    public int getCollection_haveInfoRelease() {
        return collection_haveInfoRelease;
    }

    /**
     * Takes an int, while setHaveInfoRelease takes a String, although both belong to the
     * info-release feature. A value cannot be copied from one to the other without converting it.
     */
    public void setCollection_haveInfoRelease(int collection_haveInfoRelease) {
        this.collection_haveInfoRelease = collection_haveInfoRelease;
    }

    public String getHaveInfoRelease() {
        return haveInfoRelease;
    }

    /**
     * Stores whatever String is passed, with no check that it is "2" or "0". Any other text, or
     * null, is kept as is.
     */
    public void setHaveInfoRelease(String haveInfoRelease) {
        this.haveInfoRelease = haveInfoRelease;
    }

    public int getCollection_havePayRead() {
        return collection_havePayRead;
    }

    public void setCollection_havePayRead(int collection_havePayRead) {
        this.collection_havePayRead = collection_havePayRead;
    }

    public String getHavePayRead() {
        return havePayRead;
    }

    public void setHavePayRead(String havePayRead) {
        this.havePayRead = havePayRead;
    }

    public String getPayReadText() {
        return payReadText;
    }

    public void setPayReadText(String payReadText) {
        this.payReadText = payReadText;
    }

    public String getPayReadIcon() {
        return payReadIcon;
    }

    public void setPayReadIcon(String payReadIcon) {
        this.payReadIcon = payReadIcon;
    }

    public String getVirtualText() {
        return virtualText;
    }

    public void setVirtualText(String virtualText) {
        this.virtualText = virtualText;
    }

    public String getHaveVirtual() {
        return haveVirtual;
    }

    public void setHaveVirtual(String haveVirtual) {
        this.haveVirtual = haveVirtual;
    }

    public String getStyle_bgPic() {
        return style_bgPic;
    }

    public void setStyle_bgPic(String style_bgPic) {
        this.style_bgPic = style_bgPic;
    }

    public String getStyle_bgType() {
        return style_bgType;
    }

    /**
     * Accepts any String, not just the two codes listed on the field, and null is kept as is. A
     * reader choosing between style_bgPic and style_bgColor has to handle values outside those
     * codes itself.
     */
    public void setStyle_bgType(String style_bgType) {
        this.style_bgType = style_bgType;
    }

    public String getMsg_haveTieba() {
        return msg_haveTieba;
    }

    public void setMsg_haveTieba(String msg_haveTieba) {
        this.msg_haveTieba = msg_haveTieba;
    }

    public String getHaveCoupon() {
        return haveCoupon;
    }

    public void setHaveCoupon(String haveCoupon) {
        this.haveCoupon = haveCoupon;
    }

    public String getHaveCollection() {
        return haveCollection;
    }

    public void setHaveCollection(String haveCollection) {
        this.haveCollection = haveCollection;
    }

    public String getMsg_haveSystemMsg() {
        return msg_haveSystemMsg;
    }

    public void setMsg_haveSystemMsg(String msg_haveSystemMsg) {
        this.msg_haveSystemMsg = msg_haveSystemMsg;
    }

    public String getStyle_infoPic() {
        return style_infoPic;
    }

    public void setStyle_infoPic(String style_infoPic) {
        this.style_infoPic = style_infoPic;
    }

    public String getCollectionText() {
        return collectionText;
    }

    public void setCollectionText(String collectionText) {
        this.collectionText = collectionText;
    }

    public String getStyle_bgAlpha() {
        return style_bgAlpha;
    }

    public void setStyle_bgAlpha(String style_bgAlpha) {
        this.style_bgAlpha = style_bgAlpha;
    }

    public String getJsonVersion() {
        return jsonVersion;
    }

    /**
     * No check is made against the two version codes noted on the field. An unexpected version
     * string is stored unchanged and only shows up when something reads it.
     */
    public void setJsonVersion(String jsonVersion) {
        this.jsonVersion = jsonVersion;
    }

    public String getHaveMsg() {
        return haveMsg;
    }

    public void setHaveMsg(String haveMsg) {
        this.haveMsg = haveMsg;
    }

    public String getStyle_typeID() {
        return style_typeID;
    }

    /**
     * Like the other style setters, this stores the value verbatim. A type id of "1" and any other
     * text are treated the same by this class.
     */
    public void setStyle_typeID(String style_typeID) {
        this.style_typeID = style_typeID;
    }

    public String getHaveProduct() {
        return haveProduct;
    }

    public void setHaveProduct(String haveProduct) {
        this.haveProduct = haveProduct;
    }

    public String getStyle_navBgColor() {
        return style_navBgColor;
    }

    public void setStyle_navBgColor(String style_navBgColor) {
        this.style_navBgColor = style_navBgColor;
    }

    public String getTiebaText() {
        return tiebaText;
    }

    public void setTiebaText(String tiebaText) {
        this.tiebaText = tiebaText;
    }

    public String getMsg_haveNews() {
        return msg_haveNews;
    }

    public void setMsg_haveNews(String msg_haveNews) {
        this.msg_haveNews = msg_haveNews;
    }

    public String getStyle_bgColor() {
        return style_bgColor;
    }

    public void setStyle_bgColor(String style_bgColor) {
        this.style_bgColor = style_bgColor;
    }

    public String getHaveJifen() {
        return haveJifen;
    }

    public void setHaveJifen(String haveJifen) {
        this.haveJifen = haveJifen;
    }

    public String getHaveSetting() {
        return haveSetting;
    }

    public void setHaveSetting(String haveSetting) {
        this.haveSetting = haveSetting;
    }

    public int getCollection_haveNews() {
        return collection_haveNews;
    }

    public void setCollection_haveNews(int collection_haveNews) {
        this.collection_haveNews = collection_haveNews;
    }

    public int getCollection_haveProduct() {
        return collection_haveProduct;
    }

    public void setCollection_haveProduct(int collection_haveProduct) {
        this.collection_haveProduct = collection_haveProduct;
    }

    public int getCollection_haveShop() {
        return collection_haveShop;
    }

    public void setCollection_haveShop(int collection_haveShop) {
        this.collection_haveShop = collection_haveShop;
    }

    public int getCollection_haveTieba() {
        return collection_haveTieba;
    }

    public void setCollection_haveTieba(int collection_haveTieba) {
        this.collection_haveTieba = collection_haveTieba;
    }

    public String getHaveTieba() {
        return haveTieba;
    }

    public void setHaveTieba(String haveTieba) {
        this.haveTieba = haveTieba;
    }

    public String getMsg_haveService() {
        return msg_haveService;
    }

    public void setMsg_haveService(String msg_haveService) {
        this.msg_haveService = msg_haveService;
    }

    public String getHaveMemberCard() {
        return haveMemberCard;
    }

    public void setHaveMemberCard(String haveMemberCard) {
        this.haveMemberCard = haveMemberCard;
    }

    public String getProductText() {
        return productText;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }

    /**
     * The fields are listed by hand, not in declaration order, and the dump starts with
     * style_bgPic and style_bgType. A field added to the class appears here only if it is also
     * added to this string. The take-away, address, group-buy, collection_haveTakeAway and
     * new-form fields are not listed.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null and an int field as a decimal
        // number. mouduleList goes through ArrayList's own toString, which prints each element's
        // toString inside square brackets, so an empty list shows as [] and an unset one as null.
        return "Dyn5060Vo [style_bgPic=" + style_bgPic + ", style_bgType=" + style_bgType
                + ", haveTieba=" + haveTieba + ", tiebaText=" + tiebaText
                + ", haveProduct=" + haveProduct + ", productText=" + productText
                + ", haveCoupon=" + haveCoupon + ", haveMemberCard=" + haveMemberCard + ", haveJifen=" + haveJifen + ", haveSetting=" + haveSetting + ", haveCollection=" + haveCollection
                + ", collectionText=" + collectionText + ", collection_haveNews=" + collection_haveNews + ", collection_haveProduct=" + collection_haveProduct + ", collection_haveShop=" + collection_haveShop + ", collection_haveTieba=" + collection_haveTieba
                + ", collection_havePayRead=" + collection_havePayRead + ", collection_haveReserveHotel=" + collection_haveReserveHotel + ", collection_haveLiveService=" + collection_haveLiveService
                + ", haveMsg=" + haveMsg + ", msg_haveNews=" + msg_haveNews + ", msg_haveService=" + msg_haveService + ", msg_haveSystemMsg=" + msg_haveSystemMsg + ", msg_haveTieba=" + msg_haveTieba
                + ", infoReleaseText=" + infoReleaseText
                + ", collection_haveInfoRelease=" + collection_haveInfoRelease + ", haveInfoRelease=" + haveInfoRelease
                + ", style_infoPic=" + style_infoPic + ", style_bgAlpha=" + style_bgAlpha + ", jsonVersion=" + jsonVersion + ", style_typeID=" + style_typeID + ", style_navBgColor=" + style_navBgColor + ", style_bgColor=" + style_bgColor
                + ", virtualText=" + virtualText + ", haveVirtual=" + haveVirtual + ", havePayRead=" + havePayRead + ", payReadText=" + payReadText + ", payReadIcon=" + payReadIcon
                + ", haveReserveHotel=" + haveReserveHotel + ", reserveHotelText=" + reserveHotelText + ", reserveHotelIcon=" + reserveHotelIcon + ", haveLiveService=" + haveLiveService
                + ", liveServiceText=" + liveServiceText + ", liveReserveIcon=" + liveReserveIcon
                + ", headType=" + headType + ", layoutType=" + layoutType + ", mouduleList=" + mouduleList
                + ", jifenText=" + jifenText + ", isJifen=" + isJifen + ", isGold=" + isGold + ", goldText=" + goldText
                + ", isMemberCard=" + isMemberCard + ", memberCardText=" + memberCardText
                + ", isCoupon=" + isCoupon + ", couponText=" + couponText + ", isSign=" + isSign + ", signIcon=" + signIcon
                + "]";
    }


}
