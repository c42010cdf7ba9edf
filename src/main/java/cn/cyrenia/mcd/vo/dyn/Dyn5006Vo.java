/*
 * Holds the settings of custom dynamic page block 5006 as a plain bean: page style values, then
 * for each user-centre entry a show flag, an icon and a text, plus sub-flags choosing which
 * collection and message categories appear. Each field is reached only through its own getter and
 * setter, and no method checks or links values, so callers must keep related settings consistent
 * themselves, for example haveCollection with the collection_ flags. Show flags are int for some
 * entries and String for others, with 0 meaning hidden and 1 meaning shown in both cases. toString
 * reports much of the state for logging.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 自定义动态页面5006
 */
public class Dyn5006Vo extends BasePageItemVo {

	/**
	 * Fixed at 1L and also returned by the static getSerialversionuid at the end of the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The style_ prefix groups the visual settings, and the getters keep it. JavaBeans property
	 * names come from the getters, so getStyle_bgColor yields the property style_bgColor, the same
	 * as the field name. Renaming a getter therefore changes the property name.
	 */
	private String style_infoPic;//背景图封面
	private String style_navBgColor;//nav背景
	private String style_bgColor;//背景颜色
	private String style_bgPic;//背景图片
	/**
	 * Stored as text, so callers compare against "1" or "2", not the numbers. The default is null,
	 * which matches neither value.
	 */
	private String style_bgType;//背景图片类型  1：平铺  2：铺满
	private String style_bgAlpha;//背景透明度
	/**
	 * Defaults to 0 when never set, which is neither of the two documented versions. Code that
	 * reads it should decide how to treat that case.
	 */
	private int jsonVersion;//json版本1--普通微商城，2--升级版微商城
	
	/**
	 * This group's flags are int, so an unset flag is 0 and the entry is hidden by default. The
	 * String flags further down default to null instead.
	 */
	private int haveProduct;//是否显示我的优惠券，0不显示， 1 显示
	private String productIcon; //我的优惠券图标
	private String productText;//我的优惠卷文本
	
	private int haveTieba;//是否显示我的贴吧，0不显示， 1 显示
	private int haveCollection;//是否显示我的收藏，0不显示， 1 显示
	private String tiebaIcon; //我的贴吧图标
	private String tiebaText;//我的贴吧文本
	private String collectionIcon; //我的收藏图标
	private String collectionText;//我的收藏文本

	/**
	 * The collection_ flags choose which tabs appear inside the collection entry. They are
	 * independent ints, and nothing here ties them to haveCollection. A caller can set
	 * collection_haveNews to 1 while haveCollection is 0, so readers should check haveCollection
	 * first.
	 */
	private int collection_haveNews;//是否显示资讯收藏
	private int collection_haveProduct;//是否显示商品收藏
	private int collection_haveShop;//是否显示商家收藏
	private int collection_haveTieba;//是否显示帖子收藏
	private int collection_havePayRead;//是否显示付费阅读收藏
	
	private int haveMsg;//是否显示我的消息，0不显示， 1 显示
	private String  msgIcon; //我的消息图标
	private String  msgText;//我的消息文本
	
	/**
	 * The msg_ flags narrow the message entry in the same way the collection_ flags narrow the
	 * collection entry. Each one defaults to 0 when unset.
	 */
	private int msg_haveSystemMsg;//是否显示系统消息
	private int msg_haveTieba;//是否显示帖子消息
	private int msg_haveNews;//是否显示资讯点赞收藏消息
	private int msg_haveService;//是否显示客服消息  
	private int msg_haveFriends;//是否显示会员积分下级消息 

	private int haveSetting ;//是否显示我的设置，0不显示， 1 显示
	private String settingIcon; //我的设置图标
	private String settingText;//我的设置文本

	/**
	 * Unlike haveProduct or haveMsg, this flag is a String. A reader must test
	 * "1".equals(havePayRead), because comparing it to the int 1 or using == on strings gives the
	 * wrong answer. When unset it is null, which counts as neither shown nor hidden until the
	 * caller decides.
	 */
	private String havePayRead;//是否显示阅读专区，0不显示， 1 显示
	private String payReadIcon; //我的阅读图标
	private String payReadText;//我的阅读文本
	private String infoReleaseText;//内容发布文本
	private int collection_haveInfoRelease;//是否显示信息发布收藏
	/**
	 * A String flag like havePayRead. The matching collection_haveInfoRelease flag is an int, so
	 * the entry and its collection tab use different types.
	 */
	private String haveInfoRelease;//是否显示信息发布，0不显示， 1 显示
	private String virtualIcon; //我的余额图标
	/**
	 * A String show flag, placed between virtualIcon and virtualText. It follows the same "0"/"1"
	 * text convention as havePayRead.
	 */
	private String haveVirtual;//是否显示余额，0不显示， 1 显示
	private String virtualText;//我的余额文本

	private String infoReleaseIcon;//内容发布图标

	/**
	 * The remaining entries, for hotel reservations, live reservations, take-away and new forms,
	 * each pair a String show flag with an int collection_ flag. The exception is the new-form
	 * entry, which has no collection flag.
	 */
	private String reserveHotelText;
	private String reserveHotelIcon;//我的酒店预约图标
	private String haveReserveHotel;//是否显示酒店预约，0不显示， 1 显示 客人预约单
	private int collection_haveReserveHotel;//是否显示预约单收藏
	
	private String liveServiceText;
	/**
	 * The icon field is named liveReserveIcon, while its text and flag use liveService. Its
	 * accessors are getLiveReserveIcon and setLiveReserveIcon.
	 */
	private String liveReserveIcon;//我的直播预约图标 客人预约单
	private String haveLiveService;//是否显示直播预约，0不显示， 1 显示
	private int collection_haveLiveService;//是否显示直播预约单收藏
	
	private String takeAwayText;
	private String takeAwayIcon;//我的外卖图标 订单
	private String haveTakeAway;//是否显示外卖，0不显示， 1 显示
	private int collection_haveTakeAway;//是否显示外卖订单收藏
	
	private String newFormText;//微信预约
	private String newFormIcon;//微信预约图标 微信预约单
	/**
	 * The show flag for the new-form entry. It has no collection_ counterpart, unlike the hotel,
	 * live and take-away entries above it.
	 */
	private String haveNewForm;//是否显示，0不显示， 1 显示 
	
	/**
	 * The accessors below store and return values exactly as given, with no null handling,
	 * trimming or range checks. Any value is accepted, for example 2 for an int flag or "yes" for
	 * a String flag.
	 */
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

	
	/**
	 * The liveService text accessors sit between the show flag and the icon accessors. Their order
	 * in the class does not affect behaviour.
	 */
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

	public String getInfoReleaseIcon() {
		return infoReleaseIcon;
	}

	public void setInfoReleaseIcon(String infoReleaseIcon) {
		this.infoReleaseIcon = infoReleaseIcon;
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

	public void setCollection_haveInfoRelease(int collection_haveInfoRelease) {
		this.collection_haveInfoRelease = collection_haveInfoRelease;
	}

	public String getHaveInfoRelease() {
		return haveInfoRelease;
	}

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

	public String getVirtualIcon() {
		return virtualIcon;
	}

	public void setVirtualIcon(String virtualIcon) {
		this.virtualIcon = virtualIcon;
	}

	public String getHaveVirtual() {
		return haveVirtual;
	}

	public void setHaveVirtual(String haveVirtual) {
		this.haveVirtual = haveVirtual;
	}

	public String getVirtualText() {
		return virtualText;
	}

	public void setVirtualText(String virtualText) {
		this.virtualText = virtualText;
	}

	public int getMsg_haveFriends() {
		return msg_haveFriends;
	}

	public void setMsg_haveFriends(int msg_haveFriends) {
		this.msg_haveFriends = msg_haveFriends;
	}

	/**
	 * Style accessors. The underscore stays in the method name, so the derived property is
	 * style_infoPic, not styleInfoPic.
	 */
	public String getStyle_infoPic() {
		return style_infoPic;
	}

	public void setStyle_infoPic(String style_infoPic) {
		this.style_infoPic = style_infoPic;
	}

	public String getStyle_navBgColor() {
		return style_navBgColor;
	}

	public void setStyle_navBgColor(String style_navBgColor) {
		this.style_navBgColor = style_navBgColor;
	}

	public String getStyle_bgColor() {
		return style_bgColor;
	}

	public void setStyle_bgColor(String style_bgColor) {
		this.style_bgColor = style_bgColor;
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

	public void setStyle_bgType(String style_bgType) {
		this.style_bgType = style_bgType;
	}

	public String getStyle_bgAlpha() {
		return style_bgAlpha;
	}

	public void setStyle_bgAlpha(String style_bgAlpha) {
		this.style_bgAlpha = style_bgAlpha;
	}

	/**
	 * Returns 0 when the value was never set, as noted at the field.
	 */
	public int getJsonVersion() {
		return jsonVersion;
	}

	public void setJsonVersion(int jsonVersion) {
		this.jsonVersion = jsonVersion;
	}

	public int getHaveProduct() {
		return haveProduct;
	}

	public void setHaveProduct(int haveProduct) {
		this.haveProduct = haveProduct;
	}

	public String getProductIcon() {
		return productIcon;
	}

	public void setProductIcon(String productIcon) {
		this.productIcon = productIcon;
	}

	public String getProductText() {
		return productText;
	}

	public void setProductText(String productText) {
		this.productText = productText;
	}

	public int getHaveTieba() {
		return haveTieba;
	}

	public void setHaveTieba(int haveTieba) {
		this.haveTieba = haveTieba;
	}

	public String getTiebaIcon() {
		return tiebaIcon;
	}

	public void setTiebaIcon(String tiebaIcon) {
		this.tiebaIcon = tiebaIcon;
	}

	public String getTiebaText() {
		return tiebaText;
	}

	public void setTiebaText(String tiebaText) {
		this.tiebaText = tiebaText;
	}

	public int getHaveCollection() {
		return haveCollection;
	}

	public void setHaveCollection(int haveCollection) {
		this.haveCollection = haveCollection;
	}

	public String getCollectionIcon() {
		return collectionIcon;
	}

	public void setCollectionIcon(String collectionIcon) {
		this.collectionIcon = collectionIcon;
	}

	public String getCollectionText() {
		return collectionText;
	}

	public void setCollectionText(String collectionText) {
		this.collectionText = collectionText;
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

	public int getHaveMsg() {
		return haveMsg;
	}

	public void setHaveMsg(int haveMsg) {
		this.haveMsg = haveMsg;
	}

	public String getMsgIcon() {
		return msgIcon;
	}

	public void setMsgIcon(String msgIcon) {
		this.msgIcon = msgIcon;
	}

	public String getMsgText() {
		return msgText;
	}

	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public int getMsg_haveSystemMsg() {
		return msg_haveSystemMsg;
	}

	public void setMsg_haveSystemMsg(int msg_haveSystemMsg) {
		this.msg_haveSystemMsg = msg_haveSystemMsg;
	}

	public int getMsg_haveTieba() {
		return msg_haveTieba;
	}

	public void setMsg_haveTieba(int msg_haveTieba) {
		this.msg_haveTieba = msg_haveTieba;
	}

	public int getMsg_haveNews() {
		return msg_haveNews;
	}

	public void setMsg_haveNews(int msg_haveNews) {
		this.msg_haveNews = msg_haveNews;
	}

	public int getMsg_haveService() {
		return msg_haveService;
	}

	public void setMsg_haveService(int msg_haveService) {
		this.msg_haveService = msg_haveService;
	}

	public int getHaveSetting() {
		return haveSetting;
	}

	public void setHaveSetting(int haveSetting) {
		this.haveSetting = haveSetting;
	}

	public String getSettingIcon() {
		return settingIcon;
	}

	public void setSettingIcon(String settingIcon) {
		this.settingIcon = settingIcon;
	}

	public String getSettingText() {
		return settingText;
	}

	public void setSettingText(String settingText) {
		this.settingText = settingText;
	}

	/**
	 * Builds the string by plain concatenation, so null String fields print as "null" and int
	 * flags print their numbers. The fields listed end at haveInfoRelease. infoReleaseIcon and the
	 * hotel, live, take-away and new-form fields do not appear, and neither do fields inherited
	 * from BasePageItemVo, since super.toString() is not called.
	 */
	@Override
	public String toString() {
		return "Dyn5006Vo [style_infoPic=" + style_infoPic
				+ ", style_navBgColor=" + style_navBgColor + ", style_bgColor="
				+ style_bgColor + ", style_bgPic=" + style_bgPic
				+ ", style_bgType=" + style_bgType + ", style_bgAlpha="
				+ style_bgAlpha + ", jsonVersion=" + jsonVersion
				+ ", haveProduct=" + haveProduct + ", productIcon="
				+ productIcon + ", productText=" + productText
				+ ", haveTieba=" + haveTieba + ", tiebaIcon=" + tiebaIcon
				+ ", tiebaText=" + tiebaText + ", haveCollection="
				+ haveCollection + ", collectionIcon=" + collectionIcon
				+ ", collectionText=" + collectionText
				+ ", collection_haveNews=" + collection_haveNews
				+ ", collection_haveProduct=" + collection_haveProduct
				+ ", collection_haveShop=" + collection_haveShop
				+ ", collection_haveTieba=" + collection_haveTieba
				+ ", collection_havePayRead=" + collection_havePayRead
				+ ", haveMsg=" + haveMsg + ", msgIcon=" + msgIcon
				+ ", msgText=" + msgText + ", msg_haveSystemMsg="
				+ msg_haveSystemMsg + ", msg_haveTieba=" + msg_haveTieba
				+ ", msg_haveNews=" + msg_haveNews + ", msg_haveService="
				+ msg_haveService + ", msg_haveFriends=" + msg_haveFriends
				+ ", haveSetting=" + haveSetting + ", settingIcon="
				+ settingIcon + ", settingText=" + settingText
				+ ", virtualIcon=" + virtualIcon + ", haveVirtual="
				+ haveVirtual + ", virtualText=" + virtualText
				+ ", havePayRead=" + havePayRead + ", payReadText="
				+ payReadText + ", payReadIcon=" + payReadIcon
				+ ", infoReleaseText=" + infoReleaseText
				+ ", collection_haveInfoRelease=" + collection_haveInfoRelease
				+ ", haveInfoRelease=" + haveInfoRelease + "]";
	}

	/**
	 * A static accessor that returns the constant serialVersionUID of 1L. It has no link to any
	 * instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
