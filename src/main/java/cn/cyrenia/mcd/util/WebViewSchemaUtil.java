/*
 * Opens a native screen chosen by the prefix of a link, falling back to the system viewer.
 * jump2diffFunction tests the prefixes from YYGYContants in order, strips the one that matches and
 * passes the rest as an id extra to the target activity. Paid text and video links first go
 * through isLogin, which opens the login screen instead when no user id is stored. The static info
 * field is shared by every call and created on first use.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetailNew;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;
import cn.cyrenia.vertify.activity.infoRelease.newStyle.InfoReleaseNewMainAct;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.take_away.TakeAwayProductDetailNew;
import cn.cyrenia.vertify.activity.take_away.TakeawayShopDetail;
import cn.cyrenia.vertify.activity.tieba.TMain;
import cn.cyrenia.vertify.base.ClientPersionInfo;

public class WebViewSchemaUtil {
	/**
	 * Returns true on every path, even when nothing is started. The first matching prefix wins, so
	 * a prefix that begins with an earlier one is never reached. A null url throws at the first
	 * startsWith.
	 */
	public static boolean jump2diffFunction(Context context,String url){
		if(url.startsWith(YYGYContants.URL_NEWS)){
			//资讯
			String address = url.substring(YYGYContants.URL_NEWS.length(), url.length());
			// The news detail screen gets the id inside a serializable vo, wrapped in a bundle
			// under "bund", with type 3 in a separate extra.
			Dyn5007ReturnVo vo = new Dyn5007ReturnVo();
			vo.setId(address);
			Intent intent = new Intent(context, DynMsgDetail.class);
			intent.putExtra("type", 3);
			Bundle bundle = new Bundle();
			bundle.putSerializable("vo", vo);
			intent.putExtra("bund", bundle);
			context.startActivity(intent);
		}else if(url.startsWith(YYGYContants.URL_TAOBAO)){
			//如果安装淘宝客户端则跳转客户端
			if(FunctionPublic.checkPackage("com.taobao.taobao", context)){
				// With the Taobao app installed, the text after the prefix is parsed as a URI and
				// sent straight to that app's detail activity by explicit class name.
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url.substring(YYGYContants.URL_TAOBAO.length(), url.length())));
				intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");  
				context.startActivity(intent);
			}else{
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://" + url.substring(YYGYContants.URL_TAOBAO.length(), url.length())));
				context.startActivity(intent);
			}
		}else if(url.startsWith(YYGYContants.URL_PRODUCT)){
			String address = url.substring(YYGYContants.URL_PRODUCT.length(), url.length());
            Intent intent = new Intent(context,BuyProductDetailNew.class);
        	intent.putExtra("id", address);
        	intent.putExtra("isNeedMatch", 1);
        	context.startActivity(intent);
		}else if(url.startsWith(YYGYContants.URL_FORM)){
			String address = url.substring(YYGYContants.URL_FORM.length(), url.length());
			Intent intent = new Intent(context,DynMsgSubmit3011Act.class);
			intent.putExtra("formId", address);
			intent.putExtra("jumpType", 1);
			context.startActivity(intent);
		}else if(url.startsWith(YYGYContants.URL_PAYVIDEO)){
			// When not logged in, isLogin has already started the login screen, and this link is
			// not opened.
			if(isLogin()){
				String address = url.substring(YYGYContants.URL_PAYVIDEO.length(), url.length());
				Intent intent = new Intent(context, DynPaySourceVideoDetail.class);
				intent.putExtra("payReadContentId", address);
				context.startActivity(intent);
			}
		}else if(url.startsWith(YYGYContants.URL_PAYTXT)){
			if(isLogin()){
				String sourceId = url.substring(YYGYContants.URL_PAYTXT.length(), url.length());
				Intent intent = new Intent(context, DynPaySourceTxtDetail.class);
				intent.putExtra("sourceId", sourceId);
				context.startActivity(intent);
			}
		}else if(url.startsWith(YYGYContants.URL_TIEBA)){
			String id = url.substring(YYGYContants.URL_TIEBA.length(), url.length());
			Intent intent = new Intent(context, TMain.class);
			intent.putExtra("tiebaId", id);
			context.startActivity(intent);
		}else if(url.startsWith(YYGYContants.URL_TAKEAWAY_SHOP)){
			//外卖商家
			String shopId = url.substring(YYGYContants.URL_TAKEAWAY_SHOP.length(), url.length());
			Intent intent = new Intent(context, TakeawayShopDetail.class);
			intent.putExtra("shopId", shopId);
			context.startActivity(intent);
		}else if(url.startsWith(YYGYContants.URL_TAKEAWAY_PRODUCT)){
			//外卖单品
			String [] ids = null;
			String address = url.substring(YYGYContants.URL_TAKEAWAY_PRODUCT.length(), url.length());
			if(StringUtil.isNotNull(address)){
				// Expects "shopId-productId", so "12-34" opens product 34 of shop 12. Input like
				// "12" or "1-2-3" does not split into two parts, and nothing opens.
				ids = address.split("-");
			}
			if(ids!=null && ids.length==2){
				Intent intent = new Intent(context, TakeAwayProductDetailNew.class);
				intent.putExtra("productId", ids[1]);
				intent.putExtra("shopId", ids[0]);
				context.startActivity(intent);
			}
		}else if(url.startsWith(YYGYContants.URL_LIVESERVICE)){
			String serviceId = url.substring(YYGYContants.URL_LIVESERVICE.length(), url.length());
			Intent intent = new Intent(context, LiveServiceDetail.class);
			intent.putExtra("serviceId", serviceId);
			context.startActivity(intent);
		}else if(url.startsWith(YYGYContants.URL_LIVESERVICE_SHOP)){
			String shopId = url.substring(YYGYContants.URL_LIVESERVICE_SHOP.length(), url.length());
			Intent intent = new Intent(context, LiveServiceDetailHome.class);
			intent.putExtra("shopId", shopId);
			context.startActivity(intent);
		}else if(url.startsWith(YYGYContants.URL_INFORELEASE)){
			String id = url.substring(YYGYContants.URL_INFORELEASE.length(), url.length());
			Intent intent = new Intent(context, InfoReleaseNewMainAct.class);
			intent.putExtra("sourceId", id);
			context.startActivity(intent);
		}else{
			//其他链接交给系统打开
			try {
				// Unmatched links go to ACTION_VIEW with the full url. A failure, such as no app
				// able to handle it, is printed rather than thrown.
				Intent intent = new Intent();  
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(url);   
				intent.setData(content_url);  
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return true;
	}
	
	/**
	 * Cached user info for isLogin, built from the application instance on first use and kept in a
	 * static field.
	 */
	public static ClientPersionInfo info;
	
	public static boolean isLogin(){
		if(info == null){
			info = new ClientPersionInfo(HQCHApplication.getInstance());
		}
		// A null user id counts as not logged in.
		if(info.getUserId() == null){
			Intent it = new Intent(HQCHApplication.getInstance(), YYGYContants.getLoginClass());
			// Starting an activity from the application context rather than an Activity requires
			// FLAG_ACTIVITY_NEW_TASK.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			HQCHApplication.getInstance().startActivity(it);
			return false;
		}
		return true;
	}
}
