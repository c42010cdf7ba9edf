/*
 * Turns a push message into an Android Intent that opens the matching screen of the app.
 * jump2DiffFunction reads a string map whose numeric "linkType" picks the target, and it starts
 * the activity itself. jump2diffFunction switches on a JPushReturnVo's content type and only
 * builds the Intent, leaving the caller to start it. Both return null when their input is null or
 * the code matches no case. Each target id goes over as an Intent extra under the key that screen
 * reads, so a key changed here must be changed in that screen too.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.mcd.vo.base.JPushReturnVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetailNew;
import cn.cyrenia.vertify.activity.buy.GroupBuyDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;
import cn.cyrenia.vertify.activity.free.dyn.NewShopAct;
import cn.cyrenia.vertify.activity.free.dyn.SProductGatherBaseAct;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.newStyle.InfoReleaseNewMainAct;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;
import cn.cyrenia.vertify.activity.take_away.TakeAwayProductDetailNew;
import cn.cyrenia.vertify.activity.take_away.TakeAwayShopList;
import cn.cyrenia.vertify.activity.take_away.TakeawayShopDetail;
import cn.cyrenia.vertify.base.PushWebView;

import java.util.Map;

/**
 * 消息推送中根据type字段判断跳转到应用的哪个模块
 */
public class PushSchemaUtil {
	
	 /**
	  * Builds the Intent from the push payload map and starts it at once. The returned Intent is
	  * the one already started, or null when nothing was started. A missing "id" entry is passed
	  * on as a null extra.
	  */
	 public static Intent jump2DiffFunction(Context context, Map<String,String > schemaMap){
		 
		 if(schemaMap == null){
			 return null;
		 }
		 Intent intent = null;
		 
		 String id = schemaMap.get("id"); //id
		 String linkType = schemaMap.get("linkType"); //跳转类型
		 
		 // -1 stands for a missing linkType and falls through to default, so no screen opens. A
		 // value that is not a decimal integer, such as "abc", makes Integer.parseInt throw
		 // NumberFormatException out of this method.
		 int type = -1;
		 if(linkType != null){
			 type = Integer.parseInt(linkType); 
		 }
		 
		 switch (type) {
			case 1: //资讯
				System.out.println(">>>>资讯>>>>"+id);
				// The news detail screen reads a serialized Dyn5007ReturnVo from the Bundle under
				// "bund", so the id is wrapped in one instead of passed directly. "type" 3 is the
				// same value the other overload sends for this screen.
				Dyn5007ReturnVo vo = new Dyn5007ReturnVo();
				vo.setId(id);
				intent = new Intent(context,DynMsgDetail.class);
				intent.putExtra("type",3);
				Bundle bundle = new Bundle();
				bundle.putSerializable("vo",vo);
				intent.putExtra("bund", bundle);
				break;
			// Codes 2 and 3 share one branch and open the same product detail screen.
			case 2: //普通产品
			case 3:
				System.out.println(">>>>普通产品>>>>"+id);
				intent = new Intent(context,BuyProductDetailNew.class);
				intent.putExtra("id",id);
				intent.putExtra("isNeedMatch",1);
				break;
			case 4://拼团邀请
				System.out.println(">>>>拼团邀请>>>>"+id);
				intent = new Intent(context,GroupBuyDetail.class);
				// Group-buy invitations need two ids: the product comes from the separate
				// "productId" map entry and the order from "id". "isOrder" is sent as the string
				// "1", not an int.
				intent.putExtra("groupProductId", schemaMap.get("productId"));
				intent.putExtra("managerOrderId", id);
				intent.putExtra("isOrder", "1");
				break;
			
			case 5://生活服务预约商品
				System.out.println(">>>>生活服务预约商品>>>>"+id);
				intent = new Intent(context,LiveServiceDetail.class);
				intent.putExtra("serviceId", id);
				break;
			case 6://酒店详情
				System.out.println(">>>>酒店详情>>>>"+id);
				intent = new Intent(context,HotelDetail.class);
				intent.putExtra("hotelId", id);
				break;
			case 7://信息发布详情
				System.out.println(">>>>信息发布详情>>>>"+id);
				intent = new Intent(context,InfoReleaseDetail.class);
				intent.putExtra("infoReleaseId", id);
				break;
			case 8: //付费阅读
			case 9:
				System.out.println(">>>>付费阅览>>>>"+id);
				// Codes 8 and 9 pick the screen from "sourceType": "1" opens the video detail and
				// "2" the text-and-image detail, and each expects the id under a different key.
				// Any other or missing sourceType leaves intent null, so nothing starts and null
				// is returned.
				String sourceType = schemaMap.get("sourceType");//跳转类型sourceType:1，跳转视频，2图文
				if("1".equals(sourceType)){ //视频
					intent = new Intent(context,DynPaySourceVideoDetail.class); 
					intent.putExtra("payReadContentId", id);
				}else if("2".equals(sourceType)){ //图文
					intent = new Intent(context,DynPaySourceTxtDetail.class); 
					intent.putExtra("sourceId", id);
				}
				
				break;
			case 10://跳转到高级表单
				System.out.println(">>>>高级表单>>>>"+id);
				intent = new Intent(context,DynMsgSubmit3011Act.class);
				intent.putExtra("formId",id);
				intent.putExtra("jumpType",1);
				break;
				
			case 11://跳转到外卖商品详情
				System.out.println(">>>>外卖商品详情>>>>"+id);
				intent = new Intent(context,TakeAwayProductDetailNew.class);
				intent.putExtra("productId",id);
				break;
			
			default:
				break;
		 }
		 
		 
		 // Starting only a non-null Intent is what turns unknown codes into a silent no-op.
		 if(intent != null){
			context.startActivity(intent); 
		 }
		 
		 return intent;
	 }
	 
	
	 
	 /**
	 * 跳转至具体业务层
	 * @param context
	 * @param showVo
	 */
	public static Intent jump2diffFunction(Context context,JPushReturnVo showVo){
		
		Intent intent = null;
		if(showVo == null ){ //如果实体为null，则直接返回
			return null;
		}
		
		switch (showVo.getContentType()) {
        // Only this case uses the message's url, title and content; every other case routes by id.
        case 0: //引导页跳转至url
            intent = new Intent(context,PushWebView.class);
            intent.putExtra("id", showVo.getId());
            intent.putExtra("content",showVo.getContent());
            intent.putExtra("title", showVo.getTitle());
            intent.putExtra("urlStr", showVo.getUrl());
            break;
        case 2: //普通跳转
            String dynamicId = showVo.getDynamicId();
            Dyn5007ReturnVo vo = new Dyn5007ReturnVo();
            vo.setId(dynamicId);
            intent = new Intent(context,DynMsgDetail.class);
            intent.putExtra("type",3);
            Bundle bundle = new Bundle();
            bundle.putSerializable("vo", vo);
            intent.putExtra("bund", bundle);
            break;
        case 5: //商品详情
            intent = new Intent(context,BuyProductDetailNew.class);
            intent.putExtra("id",showVo.getDynamicId());
            intent.putExtra("isNeedMatch",1);
            break;
		case 20://资讯发布
			intent = new Intent(context,InfoReleaseDetail.class); //资讯发布详情
			intent.putExtra("infoReleaseId",showVo.getDynamicId());
			break;
		case 19://生活服务分类列表
			intent = new Intent(context,LiveServiceShopBase.class);
			intent.putExtra("liveServiceSortSourceId",showVo.getDynamicId());
			break;
		case 18://生活服务列表
			intent = new Intent(context,LiveServiceBase.class);
			intent.putExtra("liveServiceSortSourceId",showVo.getDynamicId());
			break;
		case 17://生活服务详情
			intent = new Intent(context,LiveServiceDetail.class);
			intent.putExtra("serviceId",showVo.getDynamicId());
			break;

		case 50://集点活动基础页
			intent = new Intent(context,SProductGatherBaseAct.class);
			intent.putExtra("id", showVo.getDynamicId());
			break;
		case 14://酒店详情
			intent = new Intent(context,HotelDetail.class);
			intent.putExtra("hotelId",showVo.getDynamicId());
			break;
		case 10://高级表单
			intent = new Intent(context,DynMsgSubmit3011Act.class);
			intent.putExtra("formId",showVo.getDynamicId());
			intent.putExtra("jumpType",1);
			break;
		case 8://动态main
			intent = new Intent(context,NewShopAct.class);
			intent.putExtra("groupId",showVo.getDynamicId());//动态id
			break;
		case 23://外卖商品详情
			intent = new Intent(context,TakeAwayProductDetailNew.class);
			intent.putExtra("productId",showVo.getDynamicId());
			break;
		// Cases 24 to 27 all open the same takeaway shop list with the label and sub-label ids.
		// They differ only in "showContentType", which is "2" for 24 and 26 and "1" for 25 and 27.
		case 24://全部外卖商品列表
			intent = new Intent(context,TakeAwayShopList.class);
			intent.putExtra("label", showVo.getLabelId());
			intent.putExtra("subLabel", showVo.getSubLabelId());
			intent.putExtra("showContentType", "2");
            break;
    	case 25://外卖分类商品列表
			intent = new Intent(context,TakeAwayShopList.class);
			intent.putExtra("label", showVo.getLabelId());
			intent.putExtra("subLabel", showVo.getSubLabelId());
			intent.putExtra("showContentType", "1");
            break;	
    	case 26://热门外卖商品列表
			intent = new Intent(context,TakeAwayShopList.class);
			intent.putExtra("label", showVo.getLabelId());
			intent.putExtra("subLabel", showVo.getSubLabelId());
			intent.putExtra("showContentType", "2");
			break;
    	case 27://热门外卖分类商品列表
			intent = new Intent(context,TakeAwayShopList.class);
			intent.putExtra("label", showVo.getLabelId());
			intent.putExtra("subLabel", showVo.getSubLabelId());
			intent.putExtra("showContentType", "1");
            break;
		case 16://生活服务店铺
			intent = new Intent(context,LiveServiceDetailHome.class);
			intent.putExtra("shopId",showVo.getDynamicId());
			break;
		case 21://外卖商家
			intent = new Intent(context,TakeawayShopDetail.class); //外卖商家详情
			intent.putExtra("shopId",showVo.getDynamicId());
			break;
		case 28://视频
			intent = new Intent(context,DynPaySourceVideoDetail.class); //视频类
			intent.putExtra("payReadContentId",showVo.getDynamicId());
			break;
		case 29://图文
			intent = new Intent(context,DynPaySourceTxtDetail.class); //图文类
			intent.putExtra("sourceId",showVo.getDynamicId());
			break;
		case 30://信息发布首页
			intent = new Intent(context,InfoReleaseNewMainAct.class); //新版信息发布
			intent.putExtra("sourceId",showVo.getDynamicId());
			break;
		default:
			break;
    }
		
		// Null here means no case matched; unlike the map-based overload, nothing has been
		// started.
		return intent;
	}
}
