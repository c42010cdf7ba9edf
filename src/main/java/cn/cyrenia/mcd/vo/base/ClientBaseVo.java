/*
 * Holds one client app's configuration for display and visual editing: app identity and platform
 * keys, background and navigation styling, feature switches, share settings, login options, and
 * promotion labels and links. It is a flat holder. Each getter returns its field as last set and
 * each setter stores its argument without validation, so unset references are null. Nested
 * settings come through two object fields, powertip and loginStyle, which are held by reference.
 * Most switches are Strings compared as text, while loginFlag, msg_haveFriends, onStartCitySwitch
 * and haveXmppServicePower are ints that read 0 until set.
 */
package cn.cyrenia.mcd.vo.base;

/**
 * 代理客户端信息，也同时用于可视化装修显示
 * 
 */
public class ClientBaseVo extends BaseVo {

	private String weixinAppID;//微信appid
	/**
	 * Despite being a yes/no value, it is a plain String that is passed through uninterpreted.
	 */
	private String version;	// 是否发布了新版本
	/**
	 * Underscored field names carry into the accessor names, such as
	 * getStyle_userCenterNavBgColor, so any JavaBeans-based mapping exposes the property with the
	 * underscore. Renaming the field or its accessors changes that property name.
	 */
	private String style_userCenterNavBgColor;	// 顶部背景色
	private String name;	// 客户端名称
	private String icon;	// 图标地址
	private String id;	// appid
	/**
	 * A primitive int, so a client object built without calling setLoginFlag reports 0, the "no
	 * login" value.
	 */
	private int loginFlag;	//是否需要登录（0：否，1：是）
	/**
	 * bgType, bgColor and bgPic are independent Strings; nothing here picks between colour and
	 * picture, so both may be set at the same time.
	 */
	private String bgType;
	private String bgColor;
	private String product;
	private String bgPic;
	/**
	 * Compare as text, for example "1".equals(getFullScreenFlag()); an unset value is null, not
	 * "0".
	 */
	private String fullScreenFlag;	// 是否为全屏  0 无全屏 1全屏（才起效，否则针对白色全屏起效）

	/**
	 * Null until setPowertip is called, so readers must handle a missing tip object.
	 */
	private PowerTipVo powertip;//提示信息,功能修改需要显示成对应类型的提示信息
	private String qzoneAppID;//QQ APPID
	private String shareUrl;	// 分享路径
	private String shareContent;	// 分享内容

	// 消息通知，，消息通知和提醒
	private String msg_haveNews;	// 有没有新闻
	/**
	 * The only int among the msg_ flags. An unset msg_haveFriends reads 0, while unset
	 * msg_haveNews, msg_haveService and msg_haveTieba read null.
	 */
	private int msg_haveFriends;	// 有没有好友
	private String msg_haveService;	// 有没有客服
	private String msg_haveTieba;	// 有没有贴吧
	// 基本样式
	private String style_hisNavColor;//导航栏历史信息背景颜色
	private String haveProduct;	// 是否有商品功能
	private String haveInfo;	//是否有新闻资讯
	private String nPageId;	//新闻分类默认id
	/**
	 * An int that reads 0 when never set; citySwitchPageId is a separate String and is not checked
	 * against it.
	 */
	private int onStartCitySwitch;
	private String citySwitchPageId;//城市切换 默认页id

	private String haveStore;//客户端头部设置，是否有门店
	/**
	 * Independent of msg_haveTieba, and each has its own setter.
	 */
	private String haveTieba; //用于客户端设置

	private String currencySymbol;//货币符号
	/**
	 * The platform keys here and the app ids above are stored as plain Strings and are left out of
	 * toString.
	 */
	private String sinaAppKey;//用于分享
	/**
	 * iOS and Android keys are separate fields; setting one does not fill the other.
	 */
	private String baiduiosAK;	
	private String baiduandroidAK;	
	/**
	 * An accessor declared in the middle of the fields; its position does not affect behaviour.
	 */
	public String getSinaAppKey() {
		return sinaAppKey;
	}

	public void setSinaAppKey(String sinaAppKey) {
		this.sinaAppKey = sinaAppKey;
	}

	
	
	/**
	 * Null until setLoginStyle is called; the same instance passed in is the one returned.
	 */
	private LoginStyleVo loginStyle;//登录组件数据
	private String disclaimerDeclare;	// 是否需要特殊声明显示，提交性功能预留，可多处使用 0：否  text：需要，发布版本后才起效用
	private String isWall;	// 是否是微信墙模块
	private String isShowMore;	// 更多按钮是否隐藏。0：默认无，1：隐藏
	private String isShowAD;	// 观看了广告后才能进入首页
	private String isVip;	// 是否是vip 0：否  1：已开通vip
	private String startPageWatermark;	//启动页面水印
	/**
	 * havePromote and haveSpread are two separate flags with separate setters, and nothing here
	 * keeps them equal.
	 */
	private String havePromote;	//是否有推广功能，0无，1有
	/**
	 * Distinct from spreadCashUrl below; each has its own setter and neither falls back to the
	 * other.
	 */
	private String promoteCashUrl;
	private String promoterName;//推广员名称
	private String promoteName;//推广名称
	private String promoteModule;//推广功能开启模块
	private String promoteBtn;//如果不显示样式二，则根据是否开启推广展示该按钮

	/**
	 * Kept as raw text; this class does not parse or check its content.
	 */
	private String levelData;  //用于设置广告页展示动画
	private String androidProtocol; // 安卓用户协议
	private String jiguangAppKey;

	private String spreadShare;	// 分享点样式 0：微信上，1：微信下
	private String isLocationProSearch;	// 页面顶部是否带产品搜索框（代理端），如果是微信墙前后端都修改
	private String mySpread;	// 我的推广关键字
	private String mySpreadUrl;	// 入驻后调转链接
	private String spreadGift;	// 推广有礼关键字
	private String spreadGiftUrl;	// 推广有礼链接
	private String spreadWant;	// 我要推广关键字
	private String spreadCommission;	// 推广佣金关键字
	private String spreadCashUrl;	//提现url

	/**
	 * isMacao and isTraditional are independent "0"/"1" strings; setting one does not imply the
	 * other.
	 */
	private String isMacao;	//0：否，1：是
	private String isTraditional;	//0：否，1：是
	// ======================  代理端可视化新增
	private String weixinAppSecret;	// 微信secret
	private String haveSpread;	// 是否有推广功能
	// ======================= 微信公众号信息   
	private String autoLogin;	// 自动登录
	private String thirdLogin;	// 第三方登录
	private String miniAppId;	//小程序id
	private String jumpMiniApp;	//跳转小程序
	/**
	 * An int that reads 0, the "no" value, until setHaveXmppServicePower is called.
	 */
	private int haveXmppServicePower;	// 是否有实时聊天功能 0：否，1：是
	// =======================
	private String isSms;

	public String getPromoteCashUrl() {
		return promoteCashUrl;
	}
	public void setPromoteCashUrl(String promoteCashUrl) {
		this.promoteCashUrl = promoteCashUrl;
	}
	public String getHavePromote() {
		return havePromote;
	}
	public void setHavePromote(String havePromote) {
		this.havePromote = havePromote;
	}
	public String getPromoteName() {
		return promoteName;
	}
	public void setPromoteName(String promoteName) {
		this.promoteName = promoteName;
	}
	public String getPromoterName() {
		return promoterName;
	}
	public void setPromoterName(String promoterName) {
		this.promoterName = promoterName;
	}
	public String getPromoteModule() {
		return promoteModule;
	}
	public void setPromoteModule(String promoteModule) {
		this.promoteModule = promoteModule;
	}
	public String getPromoteBtn() {
		return promoteBtn;
	}
	public void setPromoteBtn(String promoteBtn) {
		this.promoteBtn = promoteBtn;
	}
	public String getJiguangAppKey() {
		return jiguangAppKey;
	}
	public void setJiguangAppKey(String jiguangAppKey) {
		this.jiguangAppKey = jiguangAppKey;
	}
	public String getSpreadShare() {
		return spreadShare;
	}
	public void setSpreadShare(String spreadShare) {
		this.spreadShare = spreadShare;
	}
	public String getAndroidProtocol() {
		return androidProtocol;
	}
	public void setAndroidProtocol(String androidProtocol) {
		this.androidProtocol = androidProtocol;
	}
	public String getMySpread() {
		return mySpread;
	}
	public void setMySpread(String mySpread) {
		this.mySpread = mySpread;
	}
	public String getSpreadGift() {
		return spreadGift;
	}
	public void setSpreadGift(String spreadGift) {
		this.spreadGift = spreadGift;
	}
	public String getSpreadWant() {
		return spreadWant;
	}
	public void setSpreadWant(String spreadWant) {
		this.spreadWant = spreadWant;
	}
	public String getSpreadCommission() {
		return spreadCommission;
	}
	public void setSpreadCommission(String spreadCommission) {
		this.spreadCommission = spreadCommission;
	}
	public String getMySpreadUrl() {
		return mySpreadUrl;
	}
	public void setMySpreadUrl(String mySpreadUrl) {
		this.mySpreadUrl = mySpreadUrl;
	}
	public String getSpreadGiftUrl() {
		return spreadGiftUrl;
	}
	public void setSpreadGiftUrl(String spreadGiftUrl) {
		this.spreadGiftUrl = spreadGiftUrl;
	}
	public String getSpreadCashUrl() {
		return spreadCashUrl;
	}
	public void setSpreadCashUrl(String spreadCashUrl) {
		this.spreadCashUrl = spreadCashUrl;
	}
	public String getIsSms() {
		return isSms;
	}
	public void setIsSms(String isSms) {
		this.isSms = isSms;
	}
	public String getIsLocationProSearch() {
		return isLocationProSearch;
	}
	public void setIsLocationProSearch(String isLocationProSearch) {
		this.isLocationProSearch = isLocationProSearch;
	}
	public String getIsMacao() {
		return isMacao;
	}
	public void setIsMacao(String isMacao) {
		this.isMacao = isMacao;
	}
	public String getIsTraditional() {
		return isTraditional;
	}
	public void setIsTraditional(String isTraditional) {
		this.isTraditional = isTraditional;
	}
	public String getWeixinAppSecret() {
		return weixinAppSecret;
	}
	public void setWeixinAppSecret(String weixinAppSecret) {
		this.weixinAppSecret = weixinAppSecret;
	}
	public String getAutoLogin() {
		return autoLogin;
	}
	public void setAutoLogin(String autoLogin) {
		this.autoLogin = autoLogin;
	}
	public String getThirdLogin() {
		return thirdLogin;
	}
	public void setThirdLogin(String thirdLogin) {
		this.thirdLogin = thirdLogin;
	}
	public String getMiniAppId() {
		return miniAppId;
	}
	public void setMiniAppId(String miniAppId) {
		this.miniAppId = miniAppId;
	}
	public String getHaveSpread() {
		return haveSpread;
	}
	public void setHaveSpread(String haveSpread) {
		this.haveSpread = haveSpread;
	}
	public String getJumpMiniApp() {
		return jumpMiniApp;
	}
	public void setJumpMiniApp(String jumpMiniApp) {
		this.jumpMiniApp = jumpMiniApp;
	}
	public String getCurrencySymbol() {
		return currencySymbol;
	}
	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}
	
	/**
	 * The accessor names keep the msg_ underscore prefix, matching the field names.
	 */
	public String getMsg_haveNews() {
		return msg_haveNews;
	}
	public void setMsg_haveNews(String msg_haveNews) {
		this.msg_haveNews = msg_haveNews;
	}
	public String getMsg_haveService() {
		return msg_haveService;
	}
	public void setMsg_haveService(String msg_haveService) {
		this.msg_haveService = msg_haveService;
	}
	public String getMsg_haveTieba() {
		return msg_haveTieba;
	}
	public void setMsg_haveTieba(String msg_haveTieba) {
		this.msg_haveTieba = msg_haveTieba;
	}
	public int getMsg_haveFriends() {
		return msg_haveFriends;
	}
	/**
	 * Takes an int, unlike the String setters of the other msg_ flags.
	 */
	public void setMsg_haveFriends(int msg_haveFriends) {
		this.msg_haveFriends = msg_haveFriends;
	}
	public int getHaveXmppServicePower() {
		return haveXmppServicePower;
	}
	public void setHaveXmppServicePower(int haveXmppServicePower) {
		this.haveXmppServicePower = haveXmppServicePower;
	}
	public int getOnStartCitySwitch() {
		return onStartCitySwitch;
	}
	public void setOnStartCitySwitch(int onStartCitySwitch) {
		this.onStartCitySwitch = onStartCitySwitch;
	}
	public String getCitySwitchPageId() {
		return citySwitchPageId;
	}
	public void setCitySwitchPageId(String citySwitchPageId) {
		this.citySwitchPageId = citySwitchPageId;
	}
	public int getLoginFlag() {
		return loginFlag;
	}
	public void setLoginFlag(int loginFlag) {
		this.loginFlag = loginFlag;
	}
	
	public String getLevelData() {
		return levelData;
	}

	public void setLevelData(String levelData) {
		this.levelData = levelData;
	}

	public PowerTipVo getPowertip() {
		return powertip;
	}

	/**
	 * No copy is made, so later changes to the passed PowerTipVo show through getPowertip.
	 */
	public void setPowertip(PowerTipVo powertip) {
		this.powertip = powertip;
	}

	public LoginStyleVo getLoginStyle() {
		return loginStyle;
	}

	public void setLoginStyle(LoginStyleVo loginStyle) {
		this.loginStyle = loginStyle;
	}
	
	public String getHaveStore() {
		return haveStore;
	}

	public void setHaveStore(String haveStore) {
		this.haveStore = haveStore;
	}
	
	public String getBaiduiosAK() {
		return baiduiosAK;
	}

	public void setBaiduiosAK(String baiduiosAK) {
		this.baiduiosAK = baiduiosAK;
	}

	public String getBaiduandroidAK() {
		return baiduandroidAK;
	}

	public void setBaiduandroidAK(String baiduandroidAK) {
		this.baiduandroidAK = baiduandroidAK;
	}
	public String getHaveTieba() {
		return haveTieba;
	}
	public void setHaveTieba(String haveTieba) {
		this.haveTieba = haveTieba;
	}
	public String getStyle_userCenterNavBgColor() {
		return style_userCenterNavBgColor;
	}
	public void setStyle_userCenterNavBgColor(String style_userCenterNavBgColor) {
		this.style_userCenterNavBgColor = style_userCenterNavBgColor;
	}

	public String getHaveProduct() {
		return haveProduct;
	}
	public void setHaveProduct(String haveProduct) {
		this.haveProduct = haveProduct;
	}
	public String getHaveInfo() {
		return haveInfo;
	}
	public void setHaveInfo(String haveInfo) {
		this.haveInfo = haveInfo;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getBgType() {
		return bgType;
	}
	public void setBgType(String bgType) {
		this.bgType = bgType;
	}
	public String getBgColor() {
		return bgColor;
	}
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	public String getBgPic() {
		return bgPic;
	}
	public void setBgPic(String bgPic) {
		this.bgPic = bgPic;
	}
	public String getFullScreenFlag() {
		return fullScreenFlag;
	}
	public void setFullScreenFlag(String fullScreenFlag) {
		this.fullScreenFlag = fullScreenFlag;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getStartPageWatermark() {
		return startPageWatermark;
	}
	public void setStartPageWatermark(String startPageWatermark) {
		this.startPageWatermark = startPageWatermark;
	}
	public String getDisclaimerDeclare() {
		return disclaimerDeclare;
	}
	public void setDisclaimerDeclare(String disclaimerDeclare) {
		this.disclaimerDeclare = disclaimerDeclare;
	}
	public String getIsWall() {
		return isWall;
	}
	public void setIsWall(String isWall) {
		this.isWall = isWall;
	}
	public String getIsShowMore() {
		return isShowMore;
	}
	public void setIsShowMore(String isShowMore) {
		this.isShowMore = isShowMore;
	}
	public String getIsShowAD() {
		return isShowAD;
	}
	public void setIsShowAD(String isShowAD) {
		this.isShowAD = isShowAD;
	}
	public String getIsVip() {
		return isVip;
	}
	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public String getShareContent() {
		return shareContent;
	}
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	/**
	 * The name is built by putting "get" before the field name nPageId, so JavaBeans introspection
	 * sees the property as nPageId. Renaming it to getNPageId would change the property to
	 * NPageId, because a name whose first two letters are capitals is left as is.
	 */
	public String getnPageId() {
		return nPageId;
	}

	public void setnPageId(String nPageId) {
		this.nPageId = nPageId;
	}

	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public String getQzoneAppID() {
		return qzoneAppID;
	}
	public void setQzoneAppID(String qzoneAppID) {
		this.qzoneAppID = qzoneAppID;
	}
	public String getWeixinAppID() {
		return weixinAppID;
	}
	public void setWeixinAppID(String weixinAppID) {
		this.weixinAppID = weixinAppID;
	}

	public String getStyle_hisNavColor() {
		return style_hisNavColor;
	}

	public void setStyle_hisNavColor(String style_hisNavColor) {
		this.style_hisNavColor = style_hisNavColor;
	}

	/**
	 * Prints only the seven spread fields, in this order: mySpread, spreadGift, spreadWant,
	 * spreadCommission, mySpreadUrl, spreadGiftUrl, spreadCashUrl. A null field prints inside the
	 * quotes, as mySpread='null'. Identity, style, login and key fields are not shown, so they do
	 * not appear in logs built from this method.
	 */
	@Override
	public String toString() {
		return "ClientBaseVo{" +
				"mySpread='" + mySpread + '\'' +
				", spreadGift='" + spreadGift + '\'' +
				", spreadWant='" + spreadWant + '\'' +
				", spreadCommission='" + spreadCommission + '\'' +
				", mySpreadUrl='" + mySpreadUrl + '\'' +
				", spreadGiftUrl='" + spreadGiftUrl + '\'' +
				", spreadCashUrl='" + spreadCashUrl + '\'' +
				'}';
	}
}
