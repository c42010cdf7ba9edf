/*
 * Holds the app's process-wide shared state and constants: colon-ended link prefixes, push and
 * schema type codes, service endpoints built from HQCHApplication host prefixes, and mutable
 * statics such as screen size, location and member level that other code assigns and reads. The
 * static helpers work on that state. The checkResult overloads parse a server JSON reply in which
 * retFlag "1" means success, and two of them report the outcome through a toast on
 * HQCHApplication.mainActivity. checkMsgPower gates content on the logged-in user's view power: it
 * sends users without a user id to login and shows everyone else who lacks the power a dialog that
 * ends the activity. getAddressStr picks the most specific non-empty text from LOCATION_DETAIL.
 */
package cn.cyrenia.ckj11222531;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.widget.Toast;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.PowerTipVo;
import cn.cyrenia.mcd.widget.DialogOneBtn;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.persion.RegNew;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.activity.persion.SmsRegNew;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.base.PowerWebView;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.baidu.location.BDLocation;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 静态常量存储类
 *
 */
public class YYGYContants {

    /**
     * 是否是第一次启动
     */
    public static boolean isActive = false;

    /**
     * 邀请码
     */
    public static String inviteCode;

    /**
     * splash图片缓存路径
     */
    public static String splashImgCachePath;

    public static boolean HAS_BAIDUKEY = true;

    /**
     * 根目录
     */
    public static final String ROOT_DIR = "yygy";

    /**
     * 信息link
     */
    public static String URL_NEWS = "url-news:";
    /**
     * 拨打电话link
     */
    public static String URL_PHONE = "url-tel:";
    /**
     * 活动link
     */
    public static String URL_ACTIVITY = "url-active:";
    /**
     * 百度坐标link
     */
    public static String URL_LOCATION = "url-location:";

    /**
     * 自定义表单link
     */
    public static String URL_FORM = "url-form:";

    /**
     * 商品推广link
     */
    public static String URL_SPREAD = "url-spread:";

    /**
     * 贴吧link
     */
    public static String URL_TIEBA = "url-tieba:";

    /**
     * 生活服务店铺link
     */
    public static String URL_LIVESERVICE_SHOP = "url-liveshop:";

    public static boolean IS_STARTCITYSWITCH = false;

    /**
     * 登录请求时来源：启动页
     */
    public static final int LOGIN_REQUEST_FROM_START = 1;

    /**
     * 登录请求时来源：页面
     */
    public static final int LOGIN_REQUEST_FROM_PAGE = 2;

    /**
     * 日志从启动页获取
     */
    public static final int REQUEST_FROM_START = 1;

    /**
     * 信息发布link
     */
    public static String URL_INFORELEASE = "url-inforeleasehome:";

    /**
     * Every link prefix here ends with a colon, and no prefix begins another one. For example,
     * "url-live:" does not match "url-liveshop:..." because the colon differs from the "s", and
     * "url-product:" does not match "url-tkproduct:". So a startsWith test on a link picks at most
     * one prefix.
     */
    public static String URL_PAYTXT = "url-paytxt:";
    /**
     * 外卖店铺link
     */
    public static String URL_TAKEAWAY_SHOP = "url-tkshop:";


    /**
     * 外卖商品link
     */
    public static String URL_TAKEAWAY_PRODUCT = "url-tkproduct:";
    /**
     * 付费视频link
     */
    public static String URL_PAYVIDEO = "url-payvideo:";
    /**
     * 日志从详细页获取
     */
    public static final int REQUEST_FROM_PAGE = 2;

    /**
     * jpush推送跳转类型
     */
    public static int CURRENT_JUMPTYPE = 1;

    public static String URL_PRODUCT = "url-product:";

    /**
     * 生活服务link
     */
    public static String URL_LIVESERVICE = "url-live:";

    /**
     * 登录界面默认样式，为APPPARK登录
     */
    public static final int LOGIN_STYLE_1 = 1;

    /**
     * 登录界面的样式，为SDK登录
     */
    public static final int LOGIN_STYLE_2 = 2;

    /**
     * 登录界面只展示手机登录
     */
    public static final int LOGIN_STYLE_3 = 3;

    /**
     * 登录界面只展示SDK登录
     */
    public static final int LOGIN_STYLE_4 = 4;

    /**
     * 商品详情的params界面base高度高度
     */
    public static int PRODUCT_INFO_BASEHEIGHT = 210;

    /**
     * 商品详情的params界面高度
     */
    public static int PRODUCT_INFO_HEIGHT = 0;

    public static String moneyFlag = "";

    public static String mainPageId = "";

    /**
     * 颜色白色枚举值
     */
    public static int COLOR_TYPE_WHITE = 0;

    /**
     * 颜色黑色枚举值
     */
    public static int COLOR_TYPE_BLACK = 1;

    /**
     * Uses the HQCHApplication.IP_CYRENIA_UPDATE host rather than IP_CMS. UPDATA_SUBURL has the
     * same /v2.0/software.ws path but on the CMS host.
     */
    public final static String UPDATA_FILE = HQCHApplication.IP_CYRENIA_UPDATE + "/v2.0/software.ws";

    /**
     * 启动时间
     */
    public static String START_TIME;
    /**
     * jpush设置标签数组
     */
    public static int JPUSH_SEQUENCETAG = 7;

    /**
     * 日志从地图插大头针获取
     */
    public static final String REQUEST_FROM_LOCATION = "request_from_location";

    //---------------------推广标准key值-------------------//
    public static String PROMOTE_BUTTON = "我的推广";

    /**
     * These promotion labels are not final, so the values written here are only initial ones and
     * any code may reassign them.
     */
    public static String PROMOTE_MODEL = "立即推广";

    public static String PROMOTE_NAME = "推广";

    public static String PROMOTE_PROMOTER = "推广员";

    //---------------------地图key值-------------------//
    public static String LOCATION = "";

    public static String LOCATION_NAME = "";

    public static String LOCATION_DETAIL_STREET = "";

    /**
     * The last stored location result. getAddressStr reads it and returns null while it is still
     * null.
     */
    public static BDLocation LOCATION_DETAIL = null;

    /**
     * 行类型
     */
    public static final int LINE_TYPE_TITLE = 0;
    /**
     * The line types take the values 0 through 5, with no gaps and no repeats.
     */
    public static final int LINE_TYPE_GRID = 1;
    public static final int LINE_TYPE_GALLERY = 2;
    public static final int LINE_TYPE_RECOMMEND = 3;
    public static final int LINE_TYPE_HORIZON_TYPE = 4;
    public static final int LINE_TYPE_LISTVIEW_TYPE = 5;

    //---------------------dpi比例-------------------//
    public static float dpiScaleUnite;

    public static String PHONE_NUMBER;

    public static String IMEI;

    public static String CURRENT_SHARECONTENT;

    /**
     * 存储当前问题反馈id
     */
    public static String CURRENT_ANSWERID;

    /**
     * Request code 1. checkMsgPower starts login with request code 100, so the two results can be
     * told apart in onActivityResult.
     */
    public static int REQUEST_CODE_MSG_BLACKLIST = 1;

    /**
     * 短信上次发送时间
     */
    public static long SMS_LAST_SENDTIME = 0;

    public static int SMS_COUTTIME = 30;

    /**
     * 会员级别：默认为0，1-->V1 会员，2--->V2 会员，3--->V3会员
     */
    public static int MemberType = 0;

    /**
     * These are the MemberType levels 0 to 3 as strings. For example, VIP_2 is "2", which matches
     * MemberType 2.
     */
    public static String VIP_0 = "0";

    public static String VIP_1 = "1";

    public static String VIP_2 = "2";

    public static String VIP_3 = "3";

    /**
     * 会员权限等级map
     */
    public static HashMap<String, String[]> POWER_LEVEL_MAP = new HashMap<String, String[]>();

    /**
     * Both screen sizes stay 0 until some code assigns them, so any division by them before then
     * needs a guard.
     */
    public static int screenHeight = 0;

    public static int screenWidth = 0;

    /**
     * 页面缩放比例
     */
    public static float scaleUnite = 1f;

    /**
     * 内容区域高度
     */
    public static int MainContentHeight = 0;

    /**
     * dpi
     */
    public static int dpi;

    //---------------------接口域名-------------------//
    public static final String BUY_DOMAIN = "http://service.vendor.example";

    /**
     * BUY_DOMAIN, METHOD_DOMAIN and TB_DOMAIN hold the same host, so changing one of them splits
     * traffic that now goes to a single place.
     */
    public static final String METHOD_DOMAIN = "http://service.vendor.example";

    public static final String NAME_SPACE = "http://namespace.vendor.example";

    public static final String TB_DOMAIN = "http://service.vendor.example";

    /**
     * Custom URL schemes used to open external apps by deep link. Each one ends with "://", so a
     * path can be appended directly.
     */
    public static String URL_TAOBAO = "taobao://";

    public static String URL_JD = "openapp.jdmobile://";

    public static String URL_PDD = "pdd://";

    public static String SHARE_ACTION_MSG = "share_action_msg";

    /**
     * These are distinct single bits, so both can be held in one int: 0x0001 | 0x0002 = 3.
     */
    public static final int RECOMMEND_TYPE_PRODUCT = 0X0001;
    public static final int RECOMMEND_TYPE_SHOP = 0X0002;

    /**
     * The sort codes run from 1 to 5. 0 is not a valid sort type.
     */
    public static final int SORT_TYPE_MULT = 1; //综合
    public static final int SORT_TYPE_SOLD = 2; //销量
    public static final int SORT_TYPE_PRICE_UP = 3; //价格升序
    public static final int SORT_TYPE_PRICE_DOWN = 4; //价格降序
    public static final int SORT_TYPE_PRICE_DISTANCE = 5; //距离

    public static int PUSH_TYPE_LINK = 1;
    public static int PUSH_TYPE_SELFPAGE = 2;

    /**
     * The push content codes are not contiguous and are not listed in numeric order: 19 comes
     * before 18, and 14 comes after 20. No two of them share a value, so check the whole list
     * before you add a code.
     */
    public static final int PUSH_CONTENT_TYPE_WEBURL = 0; //加载H5界面
    public static final int PUSH_CONTENT_TYPE_MSG = 2; //信息
    public static final int PUSH_CONTENT_TYPE_PRODUCT = 5; //商品
    public static final int PUSH_CONTENT_TYPE_FORM = 10; //表单信息
    public static final int PUSH_CONTENT_TYPE_PRODUCT_SHOP = 8; //商城信息
    public static final int PUSH_CONTENT_TYPE_LIVE_SHOP = 16; //生活圈
    public static final int PUSH_CONTENT_TYPE_LIVE_PRODUCT = 17; //生活圈
    public static final int PUSH_CONTENT_TYPE_LIVE_SHOP_GATHER = 19; //生活圈
    public static final int PUSH_CONTENT_TYPE_LIVE_SERVICE_GATHER = 18; //生活圈
    public static final int PUSH_CONTENT_TYPE_PRODUCT_GATHER = 50; //商品聚合页
    public static final int PUSH_CONTENT_TYPE_INFORELEASE = 20; //信息发布
    public static final int PUSH_CONTENT_TYPE_HOTEL_SHOP = 14; //酒店预定
    public static final int PUSH_CONTENT_TYPE_TK_PRODUCT = 23; //外卖商品
    public static final int PUSH_CONTENT_TYPE_TK_PRODUCT_GATHER = 24; //外卖商品集合
    public static final int PUSH_CONTENT_TYPE_TK_PRODUCT_GATHER_SON = 26; //外卖商品聚合子页
    public static final int PUSH_CONTENT_TYPE_TK_SHOP = 21; //外卖店铺首页
    public static final int PUSH_CONTENT_TYPE_TK_SHOP_GATHER = 25; //外卖店铺聚合页
    public static final int PUSH_CONTENT_TYPE_TK_SHOP_GATHER_SON = 27; //外卖店铺子聚合页
    public static final int PUSH_CONTENT_TYPE_PAYREAD_VIDEO = 28; //付费阅读视频
    public static final int PUSH_CONTENT_TYPE_PAYREAD_TXT = 29; //付费阅读文本
    public static final int PUSH_CONTENT_TYPE_INFORELEASE_TYPE = 30; //信息发布分类


    /**
     * The schema codes run from 1 to 11 without gaps. They overlap numerically with the push
     * content codes: 2 means PUSH_CONTENT_TYPE_MSG but SCHEMA_TYPE_PRODUCT. Always check which
     * family a number belongs to.
     */
    public static final int SCHEMA_TYPE_MSG = 1; //信息
    public static final int SCHEMA_TYPE_PRODUCT = 2; //商品
    public static final int SCHEMA_TYPE_GROUPBY = 3; //团购秒杀
    public static final int SCHEMA_TYPE_GROUPBY_IN = 4; //团购秒杀通道
    public static final int SCHEMA_TYPE_LIVE_PRODUCT = 5; //商品
    public static final int SCHEMA_TYPE_HOTELDETAIL = 6; //酒店详情
    public static final int SCHEMA_TYPE_INFORELEASE_DETAIL = 7; //信息发布详情
    public static final int SCHEMA_TYPE_PAYREAD_TXT = 8; //富文本
    public static final int SCHEMA_TYPE_PAYREAD_VIDEO = 9; //视频
    public static final int SCHEMA_TYPE_ADVANCEFORM = 10; //高级表单
    public static final int SCHEMA_TYPE_TK_PRODUCTDETAIL = 11; //外卖商品详情

    /**
     * Build.VERSION.SDK is a string, so the API level is parsed from it once, when this class is
     * initialized.
     */
    public static int SDK = Integer.valueOf(Build.VERSION.SDK);

    public static String SYSTEM = "android";
    public static String VERSION_CODE;
    /**
     * The device model and release string are read once, when the class is initialized, and are
     * never refreshed.
     */
    public static String MODEL = Build.MODEL;
    public static String RELEASE = Build.VERSION.RELEASE;


    //====一楼视图链接============
    public static String POSITION_TOP = "1";
    /**
     * The usage-time statistics file name. It is relative, so any code that uses it must supply
     * the directory.
     */
    public static String USETIME_FILE_NAME = "usetime.json"; //使用时间统计文件存储路径
    public static String TEMP_ENDFLAG = ".data"; //临时文件后缀

    public static int MSG_TYPE_SYSTEM = 1;
    public static int MSG_TYPE_USER = 2;
    //选中状态的颜色矩阵

    public static float[] mFloatSel = new float[]{
            1, 0, 0, 0, 50,    // Red
            0, 1, 0, 0, 50,    // Green
            0, 0, 1, 0, 50,    // Blue
            0, 0, 0, 1, 0};

    /**
     * The value is 10 * 1000 = 10000, which is ten seconds if the caller reads it as milliseconds.
     */
    public static final int PUSH_TIME = 10 * 1000; //刷新jpush服务的时间
    //广播接收地址
    public static final String BROADCAST_ACTION_LOGIN = "cn.cyrenia.ckj11222531.login";
    /**
     * Each broadcast action starts with "cn.cyrenia.ckj11222531." and must match the receiver's
     * IntentFilter action character for character.
     */
    public static final String BROADCAST_ACTION_LOCATION = "cn.cyrenia.ckj11222531.baidulocation";

    public static final String BROADCAST_ACTION_SELECTCITY = "cn.cyrenia.ckj11222531.selectcity";

    /**
     * Every IP_CMS-based URL below is concatenated once, when this class is initialized. It
     * reflects whatever HQCHApplication.IP_CMS holds at that moment, and a later change to IP_CMS
     * does not reach these constants.
     */
    public static final String ABOUT_YYGY = HQCHApplication.IP_CMS + "/about.html";

    public static final String UPDATA_SUBURL = HQCHApplication.IP_CMS + "/v2.0/software.ws";

    public static final String SPLASH_WS = HQCHApplication.IP_CMS + "/v2.0/splash.ws";

    /**
     * 页面WS之间的请求链接
     */
    public static final String DYN_SUBURL_PRODUCT = HQCHApplication.IP_CMS + "/v2.0/cms.ws";
    public static final String DYN_SUBURL = HQCHApplication.IP_CMS + "/v2.0/info.ws";

    public static final String DYN_SUBURL_MEMBER = HQCHApplication.IP_CMS + "/v2.0/member.ws";

    public static final String DYN_SUBURL_CLICKGOOD = HQCHApplication.IP_CMS + "/v2.0/praise.ws";

    public static final String UPDATA_BUSINESS = HQCHApplication.IP_CMS + "/v2.0/business.ws";

    public static final String ADVANCE_SEARCH = HQCHApplication.IP_CMS + "/v2.0/advanceSearch.ws";

    public static final String DYN_LABEL = HQCHApplication.IP_CMS + "/v2.0/label.ws";
    public static final String subMsgUrl = HQCHApplication.IP_CMS + "/v2.0/form.ws";

    /**
     * 推送Server
     */
    public static final String MSG_PUSH_URL = HQCHApplication.IP_CMS + "/v2.0/push.ws";

    /**
     * 贴吧Ws
     */
    public static final String TB_WS = HQCHApplication.IP_CMS + "/v2.0/tieba.ws";

    /**
     * The tieba send actions use a /servlet/v2.0/ path with no .ws suffix, unlike TB_WS.
     */
    public static final String TB_SENDTOPIC = HQCHApplication.IP_CMS + "/servlet/v2.0/sendTopic";
    public static final String TB_SENDCOMMENT = HQCHApplication.IP_CMS + "/servlet/v2.0/sendComment";
    public static final String TB_SENDREPORT = HQCHApplication.IP_CMS + "/servlet/v2.0/sendReport";

    /**
     * These submit and report endpoints have no .ws suffix, so they are separate from the .ws
     * services above.
     */
    public static final String INFO_SENDREPORT = HQCHApplication.IP_CMS + "/v2.0/infoReport";
    public static final String INFO_RELEASE_SUBMIT = HQCHApplication.IP_CMS + "/v2.0/infoReleaseSubmit";
    public static final String FORM_REPLY = HQCHApplication.IP_CMS + "/v2.0/formReply";
    public static final String PRODUCT_REPLY = HQCHApplication.IP_CMS + "/v2.0/commentProduct";
    public static final String HOTEL_RESERVE_COMM_SUBMIT = HQCHApplication.IP_CMS + "/v2.0/reserveHotelCommentServlet";
    public static final String LIVESERVICE_COMM_SUBMIT = HQCHApplication.IP_CMS + "/v2.0/reserveLiveCommentServlet";
    /**
     * 商城WS之间的请求链接
     */
    public static final String BUY_SUBURL_PRODUCT = HQCHApplication.IP_CMS + "/v2.0/cms.ws";
    /**
     * The shop group reuses the same paths as the page group: cms.ws, business.ws and member.ws.
     * Both groups therefore reach the same services.
     */
    public static final String BUY_SUBURL_BUSINESS = HQCHApplication.IP_CMS + "/v2.0/business.ws";

    public static final String BUY_SUBURL_MEMBER = HQCHApplication.IP_CMS + "/v2.0/member.ws";

    public static final String BUY_SUBURL_SMS = HQCHApplication.IP_CMS + "/v2.0/sms.ws";

    public static final String WALLET_WS = HQCHApplication.IP_CMS + "/v2.0/wallet.ws";

    public static final String GROUP_BUYING = HQCHApplication.IP_CMS + "/v2.0/groupBuying.ws";

    public static final String PAY_READ_BASE = HQCHApplication.IP_CMS + "/v2.0/payRead.ws";

    public static final String INFO_RELEASE_BASE = HQCHApplication.IP_CMS + "/v2.0/InfoRelease.ws";

    public static final String RESERVE_HOTEL_BASE = HQCHApplication.IP_CMS + "/v2.0/reserveHotel.ws";

    public static final String APP_SPREAD_BASE = HQCHApplication.IP_CMS + "/v2.0/spread.ws";

    public static final String APP_PROMOTE = HQCHApplication.IP_CMS + "/v2.0/promote.ws";

    public static final String LIVESERVICE_BASE = HQCHApplication.IP_CMS + "/v2.0/liveService.ws";

    public static final String TAKEAWAY_BASE = HQCHApplication.IP_CMS + "/v2.0/takeAwayProduct.ws";

    public static final String TAKE_AWAY = HQCHApplication.IP_CMS + "/v2.0/takeAwayOrder.ws";

    public static final String MINIAPP_BASE = HQCHApplication.IP_CMS + "/v2.0/miniapp.ws";

    /**
     * Built from the CMS host, like the other .ws endpoints.
     */
    public static final String XMPP_MEG = HQCHApplication.IP_CMS + "/v2.0/openfire.ws";

    public static final String FORM_WS = HQCHApplication.IP_CMS + "/v2.0/newForm.ws";
    /**
     * 支付相关请求地址
     */
    public static final String BUY_DEL_ORDER = HQCHApplication.IP_CMS + "/apliay_deleteOrder.action";

    /**
     * Most features in this block have three actions: an apliay_ sign action, a weixin_ sign
     * action and an apliay_ order-state action. For example, hotel reservation uses
     * apliay_reserveHotelSign, weixin_reserveHotelSign and apliay_reserveHotelOrder.
     */
    public static final String BUY_GET_SIGN_ZHIFUBAO = HQCHApplication.IP_CMS + "/apliay_sign.action";

    public static final String BUY_GET_SERVER_ORDERSTATE = HQCHApplication.IP_CMS + "/apliay_order.action";

    public static final String BUY_GET_SIGN_WEIXIN = HQCHApplication.IP_CMS + "/weixin_sign.action";

    public static final String PAY_READ_GET_SIGN = HQCHApplication.IP_CMS + "/apliay_payReadSign.action";

    public static final String PAY_READ_GET_SIGN_WEIXIN = HQCHApplication.IP_CMS + "/weixin_payReadSign.action";

    public static final String PAY_READ_SERVER_ORDERSTATE_PAYREAD = HQCHApplication.IP_CMS + "/apliay_payReadOrder.action";

    public static final String INFO_RELEASE_SIGN = HQCHApplication.IP_CMS + "/apliay_infoReleaseSign.action";

    public static final String INFO_RELEASE_SIGN_WEXIN = HQCHApplication.IP_CMS + "/weixin_infoReleaseSign.action";

    public static final String PAY_READ_SERVER_ORDERSTATE_INFORELEASE = HQCHApplication.IP_CMS + "/apliay_infoReleaseOrder.action";

    public static final String NEWFORM_SIGN = HQCHApplication.IP_CMS + "/apliay_newFormSign.action";

    public static final String NEWFORM_SIGN_WEXIN = HQCHApplication.IP_CMS + "/weixin_newFormSign.action";

    public static final String NEWFORM_SERVER_ORDERSTATE = HQCHApplication.IP_CMS + "/apliay_newFormOrder.action";

    public static final String RESERVE_HOTEL_SIGN = HQCHApplication.IP_CMS + "/apliay_reserveHotelSign.action";

    public static final String RESERVE_HOTEL_SIGN_WEIXIN = HQCHApplication.IP_CMS + "/weixin_reserveHotelSign.action";

    public static final String RESERVE_HOTEL_SIGN_ORDERSTATE = HQCHApplication.IP_CMS + "/apliay_reserveHotelOrder.action";

    public static final String RESERVE_LIVESERVICE_SIGN = HQCHApplication.IP_CMS + "/apliay_reserveLiveSign.action";

    public static final String RESERVE_LIVESERVICE_SIGN_WEIXIN = HQCHApplication.IP_CMS + "/weixin_reserveLiveSign.action";

    public static final String RESERVE_LIVESERVICE_SIGN_ORDERSTATE = HQCHApplication.IP_CMS + "/apliay_reserveLiveOrder.action";

    public static final String TAKEAWAY_SIGN = HQCHApplication.IP_CMS + "/apliay_takeawaySign.action";
    /**
     * The weixin path has "Wx" inside it ("takeawayWxSign"), unlike most weixin_ actions here.
     * Copy it exactly.
     */
    public static final String TAKEAWAY_SIGN_WEIXIN = HQCHApplication.IP_CMS + "/weixin_takeawayWxSign.action";

    public static final String TAKEAWAY_SIGN_ORDER = HQCHApplication.IP_CMS + "/apliay_takeawayOrder.action";

    public static final String WALLET_SIGN = HQCHApplication.IP_CMS + "/apliay_walletSign.action";

    public static final String WALLET_SIGN_WEXIN = HQCHApplication.IP_CMS + "/weixin_walletWxSign.action";

    public static final String WALLET_ORDERSTATE_INFORELEASE = HQCHApplication.IP_CMS + "/apliay_infoReleaseOrder.action";

    /**
     * The URL ends with the query key "name=", so callers must append the name value to get a
     * complete address.
     */
    public static final String YYGY_USE_PROTOCOL = HQCHApplication.IP_CMS + "/app_agreement.jsp?name=";

    /**
     * The VIEW_ URLs use the same paths as DYN_SUBURL, UPDATA_SUBURL and UPDATA_BUSINESS, but on
     * the IP_CYRENIA_UPDATE host.
     */
    public static final String VIEW_DYN_SUBURL = HQCHApplication.IP_CYRENIA_UPDATE + "/v2.0/info.ws";
    public static final String VIEW_UPDATA_SUBURL = HQCHApplication.IP_CYRENIA_UPDATE + "/v2.0/software.ws";
    public static final String VIEW_UPDATA_BUSINESS = HQCHApplication.IP_CYRENIA_UPDATE + "/v2.0/business.ws";

    /**
     * This is a fixed absolute URL that is not derived from any HQCHApplication prefix, so it does
     * not change when those hosts change.
     */
    public static final String UPDATA_FILE_TWO = "http://update.platform.example/v2.0/software.ws";

    /**
     * 判断后台返回的信息中的retFlag的正确性
     *
     * @param result 后台返回的信息
     * @return boolean
     */
    public static boolean checkResult(String result, String strFail, String strSuccess) {
        // Returns true only when the reply parses and retFlag is "1", and it shows at most one
        // toast. strFail covers both the WEB_ERROR sentinel and a parse failure. On success a
        // non-null strSuccess replaces the server's retMsg. A non-"1" flag always shows retMsg
        // with LENGTH_LONG. Example: {"retFlag":"1","retMsg":"ok"} with strSuccess null shows "ok"
        // and returns true.
        boolean ret = false;
        // The WEB_ERROR sentinel is tested before any parsing, so a transport failure shows
        // strFail instead of reaching the JSON parser.
        if (WebServiceRequest.WEB_ERROR.equals(result))
            initToast(strFail, Toast.LENGTH_SHORT);
        else {
            try {
                JSONObject obj = new JSONObject(result);
                // getString throws JSONException when retFlag is absent, which sends control to
                // the catch. A numeric value is coerced to text, so {"retFlag":1} also matches
                // "1".
                String retFlag = obj.getString("retFlag");
                if ("1".equals(retFlag)) {
                    ret = true;
                    if (strSuccess == null)
                        initToast(obj.getString("retMsg"), Toast.LENGTH_SHORT);
                    else
                        initToast(strSuccess, Toast.LENGTH_SHORT);
                } else
                    initToast(obj.getString("retMsg"), Toast.LENGTH_LONG);
            } catch (Exception e) {
                // The catch takes any Exception, not only JSONException, and shows the caller's
                // strFail text.
                initToast(strFail, Toast.LENGTH_SHORT);
                e.printStackTrace();
            }

        }
        return ret;
    }

    /**
     * 判断后台返回的信息中的retFlag的正确性
     *
     * @param result 后台返回的信息
     * @return boolean
     */
    public static boolean checkResult(String result) {
        // The silent variant. It shows no toast and does not check WEB_ERROR. It returns true only
        // for retFlag "1"; malformed JSON or a missing retFlag gives false and prints a stack
        // trace.
        boolean ret = false;

        try {
            JSONObject obj = new JSONObject(result);
            String retFlag = obj.getString("retFlag");
            if ("1".equals(retFlag)) {
                ret = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * 判断后台返回的信息中的retFlag的正确性
     *
     * @param result 后台返回的信息
     * @return boolean
     */
    public static boolean checkResult(String result, int strFail, int strSuccess) {
        // The same flow as the String overload, but with string resource ids for the fail and
        // success texts.
        boolean ret = false;
        if (WebServiceRequest.WEB_ERROR.equals(result))
            initToast(strFail, Toast.LENGTH_SHORT);
        else {



            try {
                JSONObject obj = new JSONObject(result);
                String retFlag = obj.getString("retFlag");
                // retMsg is read before the flag is tested, so a reply without retMsg throws here.
                // It then follows the strFail path and returns false, even when retFlag is "1".
                String retMsg = obj.getString("retMsg");
                if ("1".equals(retFlag)) {
                    ret = true;
                    // On success the strSuccess resource is always shown. Unlike the String
                    // overload, this one never falls back to retMsg.
                    initToast(strSuccess, Toast.LENGTH_SHORT);
                } else
                    initToast(retMsg, Toast.LENGTH_LONG);
            } catch (JSONException e) {
                // Only JSONException is caught here. Any other exception from the parse propagates
                // to the caller.
                initToast(strFail, Toast.LENGTH_SHORT);
                e.printStackTrace();
            }

        }
        return ret;
    }

    /**
     * A null message shows no toast. So passing null for strFail in the String overload silences
     * failures. Every toast uses HQCHApplication.mainActivity as its context, so that field must
     * be set before a checkResult call that shows a toast.
     */
    protected static void initToast(String message, int duration) {
        if (message != null) {
            Toast.makeText(HQCHApplication.mainActivity, message, duration).show();
        }
    }

    protected static void initToast(int resMessageId, int duration) {
            // An int has no null state, so the id is always used. An id with no string resource
            // makes Toast.makeText throw Resources.NotFoundException.
            Toast.makeText(HQCHApplication.mainActivity, resMessageId, duration).show();
    }

    /**
     * 获取包签名关键字
     *
     * @return 签名的hashCode，失败时为0
     */
    public static int getKey(Context context, String packageName) {
        // key stays 0 unless the lookup succeeds. An unknown package (NameNotFoundException) or an
        // empty signatures array (index out of bounds) is caught and returns 0. A caller cannot
        // tell a real hashCode of 0 from a failure.
        int key = 0;
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo packageinfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signs = packageinfo.signatures;
            // Only the first signature is used, and any further signing entries are ignored.
            Signature sign = signs[0];
            key = sign.hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    public static String getSuperPass() {
        // CLIENT_FLAG must have at least two characters, or substring throws. Example: "AB12"
        // gives length 4 and substring(2, 4) = "12", so the result is "*12#".
        int length = HQCHApplication.CLIENT_FLAG.length();
        return "*" + HQCHApplication.CLIENT_FLAG.substring(length - 2, length) + "#";
    }

    /**
     * 跳转到登录界面
     *
     */
    public static Class<? extends Activity> getLoginClass() {

        // Always returns the SMS login screen. It does not look at the LOGIN_STYLE_ constants.
        return SmsLogin.class;

    }

    /**
     * 跳转到注册界面
     *
     */
    public static Class<? extends Activity> getRegClass() {
        // If either helper flag requires SMS, the SMS registration screen is chosen. Only when
        // both flags are false is RegNew returned.
        if (HQCHApplication.mHelper.getNeedSMS() || HQCHApplication.mHelper.getClientBaseNeedSMS()) {
            return SmsRegNew.class;
        } else {
            return RegNew.class;
        }
    }

    /**
     * Returns true when the content may be shown. Every false result has already started ending
     * the activity: either at once through the login redirect, or later when a dialog button is
     * pressed.
     */
    public static boolean checkMsgPower(String viewPower, final Activity context) {
        //判断是否已被阅读权限
        boolean isJudge = true;//经判断可以阅读
        // A null or empty viewPower means no restriction. The method returns true without creating
        // ClientPersionInfo.
        if (StringUtil.isNotNull(viewPower)) {
            ClientPersionInfo clientPersionInfo = new ClientPersionInfo(context);
            // A null user id counts as not logged in.
            if (clientPersionInfo.getUserId() == null) {
                Intent intent = new Intent(context,
                        SmsLogin.class);
                intent.putExtra("loginRequestFrom", YYGYContants.LOGIN_REQUEST_FROM_PAGE);
                // The login is requested with code 100 and the current activity is finished
                // straight away.
                context.startActivityForResult(intent, 100);
                context.finish();
                return false;
            }

            // The list is split on commas without trimming. Example: "1,3" with user power "3"
            // matches, but "1, 3" produces " 3", which does not.
            String[] powerStr = viewPower.split(",");
            boolean isShow = false;
            if (powerStr != null && powerStr.length > 0) {
                for (String power : powerStr) {
                    // If getUserViewPower returns null, equals never matches, so the user is
                    // treated as lacking the power.
                    if (power.equals(clientPersionInfo.getUserViewPower())) {
                        isShow = true;
                        break;
                    }
                }
            }
            if (!isShow) {
                // A tip flag of exactly 1 selects the two-button dialog with the server-supplied
                // tip title. Any other value gets the fixed one-button message.
                if (clientPersionInfo.getUserShowPowerTip() == 1) {
                    new DialogTwoBtn.Builder(context).setTitle(R.string.alertTitle)
                            .setMessage(clientPersionInfo.getUserPowerTipTitle())
                            .setPositiveButton(R.string.smsCancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // The positive button, labelled smsCancel, only
                                            // finishes the activity.
                                            context.finish();
                                        }
                                    })
                            .setNegativeButton(R.string.alertDetail,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            //跳转到权限的显示页面
                                            ClientPersionInfo clientPersionInfo = new ClientPersionInfo(context);
                                            Intent intent = new Intent(
                                                    context, PowerWebView.class);
                                            PowerTipVo powerTip = new PowerTipVo();
                                            powerTip.setTipTitle(clientPersionInfo.getUserPowerTipTitle());
                                            powerTip.setTipUrl(clientPersionInfo.getUserPowerTipUrl());
                                            intent.putExtra("powerTipVo", powerTip);
                                            context.startActivity(intent);
                                            context.finish();
                                        }
                                    })
                            .show();
                } else {
                    new DialogOneBtn.Builder(context).setTitle(R.string.alertTitle).setMessage("您的阅读权限不足!")
                            .setPositiveButton(R.string.smsCancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    context.finish();
                                }
                            }).show();
                }
                // Returns false while the dialog is still on screen. The activity finishes only
                // when the user presses a button.
                return false;
            }
        }
        // Reached only when viewPower is empty or one of its tokens matched the user's power.
        return isJudge;
    }

    /**
     * 返回正确的位置信息，(百度定位时可能街道信息没有，但是有模糊信息)
     *
     * @return 正确地址
     */
    public static String getAddressStr() {
        // Tries street, then the full address string, then the district, and takes the first value
        // that StringUtil.isNotNull accepts. The result is null if LOCATION_DETAIL is null or none
        // of the three passes.
        String str = null;
        if (LOCATION_DETAIL != null) {
            if (StringUtil.isNotNull(LOCATION_DETAIL.getStreet()))
                str = LOCATION_DETAIL.getStreet();
            else if (StringUtil.isNotNull(LOCATION_DETAIL.getAddrStr()))
                str = LOCATION_DETAIL.getAddrStr();
            else if (StringUtil.isNotNull(LOCATION_DETAIL.getDistrict()))
                str = LOCATION_DETAIL.getDistrict();
        }

        return str;
    }


}
