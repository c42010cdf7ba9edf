/*
 * Promotion bar that asks a web service for a product's promotion status and shows or hides itself
 * from the reply. startGetData stores the type, id and shop id and posts a JSON request.
 * ResultHandler parses the reply into promoteBar and calls setContent, which sets the texts and
 * the apply button's action. A login broadcast repeats the last request with the stored values.
 * The receiver is registered on construction, so the owner must call unRegisterBroadCast.
 */
package cn.cyrenia.mcd.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.PromoteBarVo;
import cn.cyrenia.vertify.activity.appPromote.promote.PromoteInviAct;
import cn.cyrenia.vertify.activity.appPromote.promote.PromoteRegisterAct;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

/**
 * 分销条
 *
 */
public class WidgetPromoteLine extends FrameLayout {
	
	/**
	 * Used both as the request's message id and as the msg.what that ResultHandler accepts.
	 */
	private final int messageType = 1;

	// 各个举例对应的参数
	public static int PROMOTE_TYPE_PRODUCT = 1;
	public static int PROMOTE_TYPE_HOTEL = 2;// 酒店 房型对应ID
	public static int PROMOTE_TYPE_LIVE = 3;//生活      房间对应ID
	public static int PROMOTE_TYPE_PAYREAD = 5;//付费阅读          文章ID
	public static int PROMOTE_TYPE_PAYREADTYPE = 4;//付费阅读类型          文章类型
	public static int PROMOTE_TYPE_TAKEAWAYSHOPDETAIL = 6;//外卖点餐弹窗         商品value
	
	

	
	private Context context;
	/**
	 * Web service method name sent with every request.
	 */
	private final String methodName = "promoteStatus";
	
	private TextView topLineView;
	private TextView bottomLineView;
	private TextView titleView;
	private TextView tipView;
	private TextView applyView;
	private LayoutInflater inflater;
	private ResultHandler resultHandler;
	private ClientPersionInfo clientInfo;
	private PromoteBarVo promoteBar;
	private ImageView arrowView;
	
	private LoginReceiver loginReceiver;
	
	private OnShareClickListener shareClickListener;
	
	//刷新时判断是从哪个取的数据
	private int promoteType;//传进来的数据 PROMOTE_TYPE_PRODUCT之类的
	/**
	 * promoteId and shopId are kept so LoginReceiver can resend the same query after a login.
	 */
	private String promoteId;
	private String shopId;
	
	public WidgetPromoteLine(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	/**
	 * Constructor used when the bar is declared in an XML layout; both constructors run init.
	 */
	public WidgetPromoteLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	private void init(Context context) {
		this.clientInfo = new ClientPersionInfo(this.context);
		loginReceiver = new LoginReceiver();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated into this view with attachToRoot true, so the findViewById calls below find the
		// children.
		LayoutInflater.from(context).inflate(R.layout.widget_promote_line, this, true);
		this.topLineView = findViewById(R.id.widget_promoteline_tv_topLine);
		this.bottomLineView = findViewById(R.id.widget_promoteline_tv_bottomLine);
		this.titleView = findViewById(R.id.widget_promoteline_tv_title);
		this.tipView = findViewById(R.id.widget_promoteline_tv_tip);
		this.applyView = findViewById(R.id.widget_promoteline_tv_apply);
		this.arrowView = findViewById(R.id.widget_promoteline_img_arrow);
		resultHandler = new ResultHandler();
		
		// 登录后重新获取数据
	    IntentFilter filter = new IntentFilter();
        filter.addAction(YYGYContants.BROADCAST_ACTION_LOGIN);
        // Registered on the given context; it stays registered until unRegisterBroadCast is
        // called.
        context.registerReceiver(loginReceiver, filter);
	}
	
	/**
	 * 设置是否显示上 或下线
	 * @param topLine
	 * @param bottomLine
	 */
	public void  setLineStatus(boolean topLine,boolean bottomLine){
		if (topLine) {
			this.topLineView.setVisibility(View.VISIBLE);
		}else {
			this.topLineView.setVisibility(View.GONE);
		}
		if (bottomLine) {
			this.bottomLineView.setVisibility(View.VISIBLE);
		}else {
			this.bottomLineView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 根据获取到的分销数据设置分销条
	 */
	public void  setContent(){

		// With no parsed reply yet, or a reply that failed to parse, the bar stays hidden.
		if (promoteBar == null) {
			this.setVisibility(View.GONE);
		}else {
			//分销开关是打开并且分销商开关也是打开时显示
			if (promoteBar != null && "1".equals(promoteBar.getHaveAppSpread()) 
					&& "1".equals(HQCHApplication.havePromote)) {
				this.setVisibility(View.VISIBLE);
				titleView.setText(YYGYContants.PROMOTE_NAME);
				if (promoteBar != null && StringUtil.isNotNull(promoteBar.getSpreadDes())) {
					this.tipView.setText(promoteBar.getSpreadDes());
				}else {
					this.tipView.setText("");
				}
				//未登录或不是分销商
				if (StringUtil.isNull(clientInfo.getUserId()) || !"1".equals(promoteBar.getIsPromoter())) {
					applyView.setText("立即申请"+YYGYContants.PROMOTE_PROMOTER);
				}else {
					applyView.setText("立即分享");
				}
				
				// The click handler reads the login state and promoteBar at click time, so its
				// branch can differ from the label set above.
				applyView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (StringUtil.isNull(clientInfo.getUserId())) {
							Intent intent = new Intent(context, SmsLogin.class);
							context.startActivity(intent);
						}else {
							// A logged-in non-promoter is sent to registration. A promoter goes to
							// the share listener if one is set, otherwise to the invite screen.
							if (!"1".equals(promoteBar.getIsPromoter())) { //不是分销商 就去注册
							    Intent intent = new Intent(context, PromoteRegisterAct.class);
								context.startActivity(intent);
							}else { //分销商
								if(shareClickListener != null){//分享点击事件的监听
									shareClickListener.onShareClick();
								}else{
									Intent intent = new Intent(context, PromoteInviAct.class);
									context.startActivity(intent);
								}
							}
						}
					}
				});
			}
			else {
				this.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 请求数据
	 * @param type 分销获取类型的类型 如果以后有避免销商的类型 联系后台加此类型 1商品,2酒店
	 * @param id 分销获取类型的 id，如果  类型为1，此id为商品value 类型为2 则此id为房间id 如果以后有避免销商的类型 联系后台加此类型 
	 * @param shopId 店铺id
	 */
	private void loadPromoteData(int type,String id,String shopId){
		// Read fresh on each request, so the memberId reflects whoever is logged in now.
		ClientPersionInfo clientInfo = new ClientPersionInfo(context);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", HQCHApplication.CLIENT_FLAG);
		map.put("memberId", clientInfo.getUserId());
		map.put("shopId", shopId);	
		map.put("type", type);
		map.put("id", id);	
		
        String data = PublicUtil.map2Json(map);
		// The reply comes back through resultHandler tagged with messageType.
		WebServicePool pool = new WebServicePool(messageType, resultHandler, "json", data, "http://ws.service.example", YYGYContants.APP_PROMOTE,methodName);
		pool.doRequest(pool);
	}
	
	/****
	 * 调用方法获取数据保存信息。
	 * @param type 分销获取类型的类型 如果以后有避免销商的类型 联系后台加此类型 1商品,2酒店
	 * @param id 分销获取类型的 id，如果  类型为1，此id为商品value 类型为2 则此id为 房间id  如果以后有避免销商的类型 联系后台加此类型
	 */
	public void startGetData(int type,String id)
	{
		this.promoteType = type;
		this.promoteId = id;
		
		// Sends an empty shop id but leaves the shopId field as it was, so a later login resend
		// uses the field's earlier value, which may be null.
		loadPromoteData(type,id,"");
	}

	public void startGetData(int type,String id,String shopId)
	{
		this.promoteType = type;
		this.promoteId = id;
		this.shopId = shopId;
		
		loadPromoteData(type,id,shopId);
	}
	
	/**
	 * 取消广播接受
	 */
	public void unRegisterBroadCast()
	{
        // init registers the receiver once, so this should run once; unregisterReceiver throws if
        // the receiver is no longer registered.
        if (loginReceiver != null && context != null) {
            context.unregisterReceiver(loginReceiver);
        }

	}

	/**
	 * Created in init, so its messages run on the thread that constructed the view.
	 */
	class ResultHandler extends Handler{
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			// The raw JSON reply is read from the bundle under the key "soresult".
			String soResult = bundle.getString("soresult");

			if(msg.what == messageType){
				promoteBar = JsonParserUtil.parseJson2Vo(soResult, PromoteBarVo.class);
				setContent();
			}
		}
	}
	
	class LoginReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Resends the last type, id and shop id so the bar reflects the newly logged-in user's
			// promoter status.
			if (intent.getAction().equals(YYGYContants.BROADCAST_ACTION_LOGIN)) {
				loadPromoteData(promoteType,promoteId,shopId);
			}
		}
		
	}
	
	public interface OnShareClickListener{
		public void onShareClick();
	}
	
	/**
	 * When set, a promoter's click calls this instead of opening the invite screen.
	 */
	public void setOnShareClickListener(OnShareClickListener listener){
		this.shareClickListener = listener;
	}

}
