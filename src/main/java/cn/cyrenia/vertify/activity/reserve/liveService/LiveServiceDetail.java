/*
 * Shows the detail page of one service named by the "serviceId" intent extra. It requests the
 * details from the web service, binds them into title, price, comment, shop and rich-text
 * sections, and lets the user collect the service, chat with its staff, share it or open a spec
 * popup to book it. Control runs onCreate → initViews → requestDetail. The reply comes back to
 * ResultHandler, which parses it into detailInfo and the three list fields and then calls
 * bindDetail. detailInfo stays null until the first successful reply, so the click paths that use
 * it check it first. The spec popup is built once, and its selection fields persist across
 * reopenings and feed the booking intent.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.RoundBackgroundColorSpan;
import cn.cyrenia.mcd.util.WebViewSchemaUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.vo.reserve.liveService.FreeShopDetailInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.RegularList;
import cn.cyrenia.mcd.vo.reserve.liveService.ServiceCommentList;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.WidgetPromoteLine;
import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.share.ShareAct;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 服务详情 */
@SuppressLint("JavascriptInterface")
public class LiveServiceDetail extends AppBaseAct implements OnClickListener {

	private ImageView goHomeIcon;
	private ImageView personalIcon;
	private ImageView collectIcon;
	private ImageView freeIcon;
	private ImageView evaluateIcon;
	private ImageView detailIcon;
	private ImageView tipsIcon;
	private TextView nameText;
    private TextView priceText;
    private TextView scoreText;
    private TextView soldText;
    private TextView evaluateCountText;
    private TextView usernameText;
    private TextView timeText;
    private TextView serviceNameText;
    private TextView contentText;
    private TextView shopNameText;
    private TextView shopNoticeText;
    private TextView authenticationText;
    private TextView historyPriceText;
    private TextView scoreValueText;
    private TextView expectText;
    private TextView fractionText;
    private TextView reservationNoticeText;
    private TextView scoreLabelText;
    
    /**
     * Views inside the spec popup; they stay null until showSpecPopup first inflates
     * liveservice_specification.
     */
    private TextView specNameText;
    private TextView specPriceText;
    private TextView specShopServiceText;
    private TextView specGoHomeText;
    private LinearLayout specPlusLayout;
    private TextView specPlusPriceText;
    private RemoteImageView specPlusImage;
    
    private View lineView;
    private RemoteImageView specLogoImage;
    private MZBannerView bannerView;
    
	private Button reserveButton;
	private Button showAllButton;
	private Button backButton;
	private Button shareButton;
	private WebView detailWebView;

	private FrameLayout webViewContainer;
	private FrameLayout promoteFrame;
	private PopupWindow specPopup;
	private RemoteImageView serviceImage;//店铺图片
	private RelativeLayout rootView;
    private RelativeLayout commentContainer;
    private RelativeLayout topMenuLayout;
    
    private LinearLayout detailLayout;
	private LinearLayout shopLayout;
	private LinearLayout serviceLayout;
	/**
	 * Plus-price row on the main page, shown by bindDetail only when isPlus is "1".
	 */
	LinearLayout plusLayout;
	TextView plusPriceText;
	RemoteImageView plusImage;
	private LinearLayout collectionLayout;
	private LinearLayout freeShopLayout;
	private LinearLayout commentRootLayout;
	private LinearLayout rootLayout;
	private LinearLayout shopCommentLayout;
    private LoadDataProgress loadProgress;
	private WidgetPromoteLine promoteLine;//推广区
    /**
     * Receives both network replies; msg.what tells a detail reply from a collection reply.
     */
    private ResultHandler resultHandler;
    
    private View freeLine;
    
	/**
	 * Request code passed to WebServicePool and matched as msg.what in ResultHandler;
	 * detailServiceName selects the remote method.
	 */
	private final int DETAIL_REQUEST = 1;
	private final String detailServiceName = "liveServiceDetail";
	
	/**
	 * Request code for collect and uncollect replies, routed the same way as DETAIL_REQUEST.
	 */
	private final int COLLECTION_REQUEST = 2;
	private final String collectionServiceName = "liveServiceCollection";
	
	private String serviceId;
    /**
     * Parsed detail reply; null until a detail request succeeds, and replaced wholesale on each
     * success.
     */
    private FreeShopDetailInfoVo detailInfo;
	/**
	 * These three lists start empty and are replaced by the lists inside each parsed reply, so
	 * they may become null if the reply lacks them.
	 */
	ArrayList<PicListVo> galleryPics = new ArrayList<PicListVo>();
	ArrayList<ServiceCommentList> commentList = new ArrayList<ServiceCommentList>();
	ArrayList<RegularList> regularList = new ArrayList<RegularList>();
	/**
	 * Every spec tag view created in the popup, kept so a tap can reset the highlight on all the
	 * others.
	 */
	private ArrayList<TextView> regularTags = new ArrayList<TextView>();
	/**
	 * Mirrors the server's isCollection flag; it decides whether the collection button sends a
	 * remove or an add.
	 */
	private boolean collected;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById only finds views once the
		// content view exists.
		setContentView(R.layout.liveservice_free_detail);
		HQCHApplication.addActivity(this);
		
		// Read before initViews because initViews at once sends the detail request and starts the
		// promote widget with this id; if the extra is missing, both receive null.
		serviceId = getIntent().getStringExtra("serviceId");
		initViews();
		// Runs after initViews because it uses topMenuLayout, backButton and shareButton, which
		// are null until they are looked up there.
		setTopMenuViewColor();
	}
	
	@Override
	public void setTopMenuViewColor(){
		// FunctionPublic re-colours text under the top bar, then picks one of the two given
		// drawables for each of the back and share buttons.
		FunctionPublic.setTextColorFromRootView(topMenuLayout);
		FunctionPublic.setButtonBg(mContext, backButton, R.drawable.t_back_new, R.drawable.black_back);
		FunctionPublic.setButtonBg(mContext, shareButton,R.drawable.liveservice_detail_imb_share, R.drawable.black_liveservice_detali_imb_share);
	}

	/** 获取加载布局id */
	private void initViews() {
		promoteFrame = findViewById(R.id.promote_fra);
		promoteLine = findViewById(R.id.promote_widget_promote);
		loadProgress = findViewById(R.id.wid_loaddata);
		// Loading state is shown before the request; ResultHandler later hides it or switches it
		// to an error with retry.
		loadProgress.show(R.string.loaddata);
		freeLine = findViewById(R.id.service_detail_free_line);
		detailWebView = findViewById(R.id.liveservice_detailmsg_webview);
		webViewContainer = findViewById(R.id.liveservice_detailmsg_fra_webview);
		commentContainer = findViewById(R.id.service_detail_comm_rootview);

		rootView = findViewById(R.id.liveservice_detail_linearlayout_rootview);
		reserveButton = findViewById(R.id.liveservice_cancel_sure);
		fractionText = findViewById(R.id.service_detail_free_fraction);
		backButton = findViewById(R.id.liveservice_detail_imb_back);
		shareButton = findViewById(R.id.liveservice_detail_imb_share);
		goHomeIcon = findViewById(R.id.service_detail_free_gohome);
		nameText = findViewById(R.id.service_detail_free_name);
		priceText = findViewById(R.id.service_detail_free_price);
		scoreText = findViewById(R.id.service_detail_free_score);
		soldText = findViewById(R.id.service_detail_free_sold);
        evaluateCountText = findViewById(R.id.service_detail_free_evaluate);
        usernameText = findViewById(R.id.service_detail_username);
        timeText = findViewById(R.id.service_detail_free_time);
        serviceNameText = findViewById(R.id.service_detail_free_tv_servicename);
        contentText = findViewById(R.id.service_detail_free_content);
        showAllButton = findViewById(R.id.service_detail_but_showall);
        serviceImage = findViewById(R.id.service_detail_free_image);
        shopNameText = findViewById(R.id.service_detail_free_tv_shopname);
        shopNoticeText = findViewById(R.id.service_detail_free_tv_shopnotice);

        personalIcon = findViewById(R.id.service_detail_free_iv_personal);
        authenticationText = findViewById(R.id.service_detail_free_authentication);
        scoreValueText = findViewById(R.id.service_detail_free_tv_score);
        expectText = findViewById(R.id.service_detail_free_tv_expect);
        detailLayout = findViewById(R.id.service_detail_free_linear);
        reservationNoticeText = findViewById(R.id.service_detail_free_notice_of_reservation);
        bannerView = findViewById(R.id.liveservice_detail_mzbanner);
        
        shopLayout = findViewById(R.id.service_detail_ll_shop);
        freeShopLayout = findViewById(R.id.service_detail_free_ll_shop);
        serviceLayout = findViewById(R.id.service_detail_free_ll_service);
        collectionLayout = findViewById(R.id.service_detail_free_ll_collection);
        collectIcon = findViewById(R.id.service_detail_free_img_collect);
        topMenuLayout = findViewById(R.id.liveservice_detail_linearlayout_rel_topmenu);
        evaluateIcon = findViewById(R.id.service_detail_free_iv_evaluate);
        freeIcon = findViewById(R.id.service_detail_free_iv_free);
        detailIcon = findViewById(R.id.liveservice_detailmsg_iv_detail);
        historyPriceText = findViewById(R.id.service_detail_tv_history_price);
        scoreLabelText = findViewById(R.id.service_detail_free_tv_scoretxt);
        tipsIcon = findViewById(R.id.service_detail_iva_tips);
        commentRootLayout = findViewById(R.id.service_detail_free_ll_commroot);
        rootLayout = findViewById(R.id.service_detail_free_ll_root);
        shopCommentLayout = findViewById(R.id.service_detail_free_ll_shopcomm);
        plusLayout = findViewById(R.id.plus_ll);
        plusPriceText  = findViewById(R.id.plus_price);
        plusImage = findViewById(R.id.plus_img);
        plusLayout.setVisibility(View.GONE);
        lineView = findViewById(R.id.line);
        // Created before requestDetail at the end of this method, because the request is handed
        // this handler. Handler's no-argument constructor binds it to the calling thread's Looper,
        // here the main thread, so handleMessage may touch views.
        resultHandler = new ResultHandler();
        
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topMenuLayout);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, reserveButton);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, freeIcon);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, evaluateIcon);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, detailIcon);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, tipsIcon);
		// The next line casts the "show all" button's background to GradientDrawable to give it a
		// 1px theme-coloured border, so the layout must give that button a shape drawable or the
		// cast throws.
		FunctionPublic.setTextColor(showAllButton, HQCHApplication.PERSIONCENTER_TOP_COLOR);
		((GradientDrawable)showAllButton.getBackground()).setStroke(1, FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		
		// Listeners for the static controls. reserveButton is not among them and gets its listener
		// only in bindDetail, so it does nothing until the details have loaded.
		backButton.setOnClickListener(this);
        showAllButton.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        freeShopLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
		// The detail request runs once per onCreate; after a failure it runs again only through
		// the reload callback set in ResultHandler.
		requestDetail(DETAIL_REQUEST);
		if(promoteLine != null){
    		promoteLine.startGetData(WidgetPromoteLine.PROMOTE_TYPE_LIVE, serviceId);
    	}
	}
	
	/**
	 * Flags in the reply are strings compared as "1".equals(flag), so a null flag falls to the
	 * else branch instead of throwing. The method does nothing while detailInfo is null.
	 */
	private void bindDetail(){
		if(detailInfo != null){

			//设置标题
			if("1".equals(detailInfo.getIsVisit())){
				nameText.setText(TBaseParam.getSpanStrStartPic(this,detailInfo.getName(), R.drawable.gohome_service,
						FunctionPublic.convertColor("#666666"), 52, 18));
				String txt = "上门服务";
				if(StringUtil.isNotNull(detailInfo.getAccessTitle())){
					txt = detailInfo.getAccessTitle();
				}
				String str = txt + detailInfo.getName();
				SpannableString spanString = new SpannableString(str);
				AbsoluteSizeSpan span = new AbsoluteSizeSpan(26);
				spanString.setSpan(span, 0, txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#f85f50"),Color.parseColor("#FFFFFF")),0, txt.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				nameText.setText(spanString);
			}else{
				nameText.setText(detailInfo.getName());
			}

			//设置价格
			if("2".equals(detailInfo.getIsFree())){
				historyPriceText.setVisibility(View.VISIBLE);
			}else if("1".equals(detailInfo.getIsFree())){
				historyPriceText.setVisibility(View.GONE);
			}
			
			//设置plus
			if("1".equals(detailInfo.getIsPlus())){
				plusLayout.setVisibility(View.VISIBLE);
				plusPriceText.setText(YYGYContants.moneyFlag+detailInfo.getPlusPriceRange());
				plusImage.setImageUrl(detailInfo.getPriceTagUrl());
			}else{
				plusLayout.setVisibility(View.GONE);
			}
			priceText.setText(YYGYContants.moneyFlag+detailInfo.getPriceRange());

			scoreText.setText(detailInfo.getFavorableRate()+"%");
			soldText.setText("已售" + detailInfo.getSoldNumber());
			detailInfo.getNotes();
			// Only the first comment is summarised. With a null or empty list, the container is
			// replaced by a centred 暂无评论 text and the count shows (0), whatever commCount says.
			if(commentList == null || commentList.size() == 0){
				commentContainer.removeAllViews();
				TextView tv = new TextView(LiveServiceDetail.this);
				tv.setText("暂无评论");
				tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				tv.setPadding(0, PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10));
				tv.setGravity(Gravity.CENTER_HORIZONTAL);
				commentContainer.addView(tv);
				evaluateCountText.setText("(0)");
			}else{
				// Counts above 999 show 999+ without parentheses; for example 1200 gives 999+ and
				// 35 gives (35).
				if(detailInfo.getCommCount() > 999){
					evaluateCountText.setText("999+");
				}else{
					evaluateCountText.setText("(" + detailInfo.getCommCount() + ")");
				}
				usernameText.setText("" + commentList.get(0).getMemberName());
				// Keeps the first 10 characters of commTime, so commTime must be at least 10
				// characters long or substring throws StringIndexOutOfBoundsException.
				timeText.setText("" + commentList.get(0).getCommTime().substring(0,10));
				fractionText.setText("" + commentList.get(0).getTotalScore());
				contentText.setText("" + commentList.get(0).getCommContent());
				// The spec text comes straight from the reply's comment list, which is the same
				// list that ResultHandler stored in commentList.
				serviceNameText.setText("" + detailInfo.getServiceCommentList().get(0).getRegular());

			}
			
			//评论是否显示
			if("1".equals(detailInfo.getIsShowComment())){
				commentRootLayout.setVisibility(View.VISIBLE);
				rootLayout.setVisibility(View.VISIBLE);
				shopCommentLayout.setVisibility(View.VISIBLE);
			}else{
				commentRootLayout.setVisibility(View.GONE);
				rootLayout.setVisibility(View.GONE);
				shopCommentLayout.setVisibility(View.GONE);
			}
			
			//销量是否显示
			if("1".equals(detailInfo.getIsShowSale())){
				soldText.setVisibility(View.VISIBLE);
				lineView.setVisibility(View.VISIBLE);
			}else{
				soldText.setVisibility(View.GONE);
				lineView.setVisibility(View.GONE);
			}
			
			serviceImage.setImageUrl(detailInfo.getShopPicUrl());
			shopNameText.setText(detailInfo.getShopName());
			shopNoticeText.setText(detailInfo.getNotice());
			try {
				// The notes arrive URL-encoded and are decoded as UTF-8, with two full-width
				// spaces in front as a first-line indent. UTF-8 is a standard charset every Java
				// runtime supports, so the catch is not reached in practice.
				reservationNoticeText.setText("　　" + URLDecoder.decode(detailInfo.getNotes(),"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			
			// The rating word comes from a cascade that starts at 很差, and each later threshold
			// that passes overwrites the text, so the highest threshold passed wins. A score of
			// 4.6 passes >4 and >4.5 but not >4.8 and ends as 极好. A score of 2.5 ends as 较差. A
			// score of 0 is overridden further down.
			if(detailInfo.getCommScore() > 1 || detailInfo.getCommScore() <= 1){
				expectText.setText("很差");
			}
			if(detailInfo.getCommScore() > 2){
				expectText.setText("较差");
			}
			if(detailInfo.getCommScore() > 3){
				expectText.setText("一般");
			}
			if(detailInfo.getCommScore() > 4){
				expectText.setText("不错");
			}
			if(detailInfo.getCommScore() > 4.5){
				expectText.setText("极好");
			}
			if(detailInfo.getCommScore() > 4.8){
				expectText.setText("超出预期");
			}
			

			scoreValueText.setText(""+detailInfo.getCommScore());
			
			//是否收藏
			if("1".equals(detailInfo.getIsCollection())){
				collected = true;
				collectIcon.setImageResource(R.drawable.icon_collect_red_check);
			}else{
				collected = false;
				collectIcon.setImageResource(R.drawable.icon_collect_red);
			}
			
			// Placed after the rating cascade so that a zero score wins: the word becomes 暂无评论 and
			// the numeric label and value are hidden.
			if(detailInfo.getCommScore() == 0){
				expectText.setText("暂无评论");
				scoreLabelText.setVisibility(View.GONE);
				scoreValueText.setVisibility(View.GONE);
			}
			
			// shopType "1" shows the company badge in the theme colour; any other value hides the
			// badge, its text and the separator line.
			if("1".equals(detailInfo.getShopType())){
				personalIcon.setImageResource(R.drawable.icon_company_trans);
				personalIcon.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				authenticationText.setText("企业认证");
			}else{
				personalIcon.setVisibility(View.GONE);
				authenticationText.setVisibility(View.GONE);
				freeLine.setVisibility(View.GONE);
			}
			
			//服务人员聊天入口
			if(detailInfo != null && StringUtil.isNotNull(detailInfo.getServiceJIDUserName())){
				serviceLayout.setVisibility(View.VISIBLE);
			}else{
				serviceLayout.setVisibility(View.GONE);
			}
			
			// The web detail and the banner are rebuilt on every bind. Banner pages come from
			// galleryPics, and each page is rendered by a fresh BannerHolder.
			loadDetailWeb();
			bannerView.setPages(galleryPics, new MZHolderCreator<BannerHolder>() {
						@Override
					    public BannerHolder createViewHolder() {
					        return new BannerHolder();
					    }
			});
			bannerView.start();
			// isFree "1" hides the detail layout and labels the button 付费预约; every other value
			// labels it 免费预约. The visit icon is hidden in both cases.
			if("1".equals(detailInfo.getIsFree())){
				goHomeIcon.setVisibility(View.GONE);
				detailLayout.setVisibility(View.GONE);
				reserveButton.setText("付费预约");
			}else{
				goHomeIcon.setVisibility(View.GONE);
				reserveButton.setText("免费预约");
			}
			
			// Set here rather than in initViews so the button does nothing until the details
			// exist.
			reserveButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A null userId means the user is logged out, so the login class from
					// YYGYContants opens instead of the popup.
					if(getInfo().getUserId() == null){
						Intent intent = new Intent(LiveServiceDetail.this,YYGYContants.getLoginClass());
						startActivity(intent);
					}else{
						if(detailInfo != null){
							showSpecPopup();
						}
					}
				}
			});
			
		}
	}
	/**
	 * Stays 0 until a manner option is tapped in the popup, then becomes 1 for a home visit or 2
	 * for in-shop service; the sure button refuses 0.
	 */
	private int serviceType;
	private GradientDrawable selectedTagBackground;
	/**
	 * Booking selection sent with the intent. The regular id and content stay null until a spec
	 * tag is tapped, while the prices are also set by manner taps. All of them survive popup
	 * reopenings because the popup is reused.
	 */
	private String selectedRegularId,selectedPrice,selectedPlusPrice,selectedRegularContent;
	private RegularList selectedRegular;
	/** 显示规格弹窗 */
	private void showSpecPopup() {
		// The popup is built only on the first call. Later calls take the else branch and show the
		// same window again, so the tags, rows and chosen options remain.
		if(specPopup == null){
			LayoutInflater mLayoutInflater = LayoutInflater.from(this);
			View contentview = mLayoutInflater.inflate(R.layout.liveservice_specification, null);
			// Full-screen and focusable; the sheet sits at the bottom of the screen, and a tap on
			// freeView dismisses it.
			specPopup = new PopupWindow(contentview, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
			specPopup.setContentView(contentview);
			specPopup.setFocusable(true);
			specLogoImage = contentview.findViewById(R.id.liveservice_specification_logo);
			specNameText = contentview.findViewById(R.id.liveservice_specification_name);
			View freeView = contentview.findViewById(R.id.free_view);
			specPriceText = contentview.findViewById(R.id.liveservice_specification_price);
			specShopServiceText = contentview.findViewById(R.id.liveservice_specification_shopservice);
			specGoHomeText = contentview.findViewById(R.id.liveservice_specification_gohome);
			
			specPlusLayout = contentview.findViewById(R.id.plus_ll);
			specPlusPriceText = contentview.findViewById(R.id.plus_price);
			specPlusImage = contentview.findViewById(R.id.plus_img);
			
			
			Button sureButton = contentview.findViewById(R.id.liveservice_specification_sure);
			TextView regularText = contentview.findViewById(R.id.liveservice_specification_regularname);
			LinearLayout rootLayout = contentview.findViewById(R.id.liveservice_specification_ll_root);
			LinearLayout dynRoot = contentview.findViewById(R.id.liveservice_detail_pop_ll_dynroot);
			regularText.setText(detailInfo.getRegularName());
			specNameText.setText(detailInfo.getName());
			specPriceText.setText(YYGYContants.moneyFlag+detailInfo.getPriceRange());
			
			if("1".equals(detailInfo.getIsPlus())){
				specPlusLayout.setVisibility(View.VISIBLE);
				specPlusPriceText.setText(YYGYContants.moneyFlag+detailInfo.getPlusPriceRange());
				specPlusImage.setImageUrl(detailInfo.getPriceTagUrl());
			}else{
				specPlusLayout.setVisibility(View.GONE);
			}
			// The logo starts as the default service picture with corner radius 10 and is replaced
			// by a spec's picture when a tag is tapped.
			specLogoImage.setImageUrlCorner(detailInfo.getDefaultServePicUrl(),10);
			
			// The manner titles replace the layout text only when the reply gives a non-empty
			// title.
			if(StringUtil.isNotNull(detailInfo.getAccessTitle())){
				specGoHomeText.setText(detailInfo.getAccessTitle());
			}
			if(StringUtil.isNotNull(detailInfo.getToShopTitle())){
				specShopServiceText.setText(detailInfo.getToShopTitle());
			}
			
			// With isStandard "1" the custom-spec area is shown. Otherwise serviceManner "1"
			// offers only home visit, "2" only in-shop service, and any other value offers both.
			if("1".equals(detailInfo.getIsStandard())){//开启自定义规格
				dynRoot.setVisibility(View.VISIBLE);
			}else{
				dynRoot.setVisibility(View.GONE);
				
				if("1".equals(detailInfo.getServiceManner())){
					specGoHomeText.setVisibility(View.VISIBLE);
					specShopServiceText.setVisibility(View.GONE);
				}else if("2".equals(detailInfo.getServiceManner())){
					specGoHomeText.setVisibility(View.GONE);
					specShopServiceText.setVisibility(View.VISIBLE);
				}else{
					specGoHomeText.setVisibility(View.VISIBLE);
					specShopServiceText.setVisibility(View.VISIBLE);
				}
			}
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, sureButton);
			// Tags flow into rows: each tag adds tagMinWidth plus its text width, and a new row
			// starts once the running width reaches screenWidth − tagMargin. At density 3 on a
			// 1080px screen (limit 1050, allowance 78), texts of 300, 400 and 300px give 378 and
			// then 856, so the first two share row 0; the third reaches 1234 and starts row 1 with
			// its width reset to 378.
			if(regularList != null && regularList.size() > 0){
				float rowWidth = 0;//每行的宽度
				int currRow = 0;
				for(int i=0;i<regularList.size();i++){
					RegularList vo = regularList.get(i);
					float tagTextWidth = getTextWidth(mContext, vo.getRegularContent(),14);
					rowWidth = rowWidth + tagMinWidth+tagTextWidth;
					
					
					if(regularRows.size() > 0 && rowWidth >= YYGYContants.screenWidth - tagMargin){
						currRow++;
						LinearLayout rowLayout = new LinearLayout(mContext);
						rowLayout.setOrientation(LinearLayout.HORIZONTAL);
						regularRows.add(rowLayout);
						
						rowWidth = tagMinWidth+tagTextWidth;
					}else{
						// The first tag creates row 0 when no rows exist, because the wrap branch
						// above needs at least one existing row.
						if(currRow == 0 && regularRows.size() ==0){
							LinearLayout rowLayout = new LinearLayout(mContext);
							rowLayout.setOrientation(LinearLayout.HORIZONTAL);
							regularRows.add(rowLayout);
						}
					}
					
					final TextView regularContentText = new TextView(mContext);
					regularContentText.setBackgroundResource(R.drawable.shape_liveservice_comm);
					regularContentText.setPadding(tagPaddingHorizontal,tagPaddingVertical,tagPaddingHorizontal,tagPaddingVertical);
					FunctionPublic.setTextStyle(regularContentText, vo.getRegularContent(), "14","666666","0");
					// The list index is stored as a string tag so the shared click logic can map a
					// view back to its RegularList entry via str2int.
					regularContentText.setTag(i+"");
					regularContentText.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String tag = (String) v.getTag();
							// Shop values are taken first. Manner 1 switches the id and prices to
							// home values, and manner 2 keeps shop values and shows them.
							selectedRegular = regularList.get(FunctionPublic.str2int(tag));
							selectedRegularId = selectedRegular.getShopRegularId();
							selectedPrice = selectedRegular.getShopPrice();
							selectedPlusPrice = selectedRegular.getShopPlusPrice();
							selectedRegularContent = selectedRegular.getRegularContent();
							// 1上门服务，2到店服务
							if(serviceType == 1){//上门
								selectedRegularId = selectedRegular.getHomeRegularId();
								selectedPrice = selectedRegular.getHomePrice();
								selectedPlusPrice = selectedRegular.getHomePlusPrice();
								specPriceText.setText(YYGYContants.moneyFlag+selectedRegular.getHomePrice());
								specPlusPriceText.setText(YYGYContants.moneyFlag+selectedRegular.getHomePlusPrice());
							}else if(serviceType == 2){//店服务
								selectedRegularId = selectedRegular.getShopRegularId();
								selectedPrice = selectedRegular.getShopPrice();
								selectedPlusPrice = selectedRegular.getShopPlusPrice();
								specPriceText.setText(YYGYContants.moneyFlag+selectedRegular.getShopPrice());
								specPlusPriceText.setText(YYGYContants.moneyFlag+selectedRegular.getShopPlusPrice());
							}else{
								if(!"0".equals(selectedRegular.getShopPrice())){
									specPriceText.setText(YYGYContants.moneyFlag+selectedRegular.getShopPrice());
									specPlusPriceText.setText(YYGYContants.moneyFlag+selectedRegular.getShopPlusPrice());
									
								}else{
									specPriceText.setText(YYGYContants.moneyFlag+selectedRegular.getHomePrice());
									specPlusPriceText.setText(YYGYContants.moneyFlag+selectedRegular.getHomePlusPrice());
								}
							}
							// Clears the highlight on every spec tag, then marks only the tapped
							// one.
							for(int i=0;i<regularTags.size();i++){
								regularTags.get(i).setBackgroundResource(R.drawable.shape_liveservice_comm);
								FunctionPublic.setTextColor(regularTags.get(i), "666666");
							}
							v.setBackgroundResource(R.drawable.shape_liveservice_comm_green);
							FunctionPublic.setTextColor((TextView)v, "ffffff");
							// The tapped tag's background is tinted to the theme colour, so
							// shape_liveservice_comm_green must be a shape drawable for this cast.
							selectedTagBackground = (GradientDrawable)v.getBackground();
							selectedTagBackground.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
							specLogoImage.setImageUrlCorner(selectedRegular.getRegularPicUrl(),10);
						}
					});

					// The tag goes into the row picked by the wrap logic above, and regularTags
					// keeps it for highlight resets.
					regularRows.get(currRow).addView(regularContentText);
					
					regularTags.add(regularContentText);
					// Read after addView: before that, getLayoutParams returns null.
					// LinearLayout.addView assigns LinearLayout.LayoutParams, so the cast works
					// and the top and right margins take effect.
					LayoutParams param = (LayoutParams) regularContentText.getLayoutParams();
					param.setMargins(0,tagMargin,tagMargin, 0);
				}
				
			}
			
			// Rows are attached only after every tag is placed.
			for(int i=0;i<regularRows.size();i++){
				rootLayout.addView(regularRows.get(i));
			}
			
			// Home option: serviceType becomes 1, and prices come from the service defaults unless
			// a spec tag was tapped, in which case the spec's home id and prices are used. Only
			// the shop option's highlight is reset.
			specGoHomeText.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					serviceType = 1;
					selectedPrice = detailInfo.getDefaultHomePrice();
					selectedPlusPrice = detailInfo.getDefaultHomePlusPrice();
					if(selectedRegular!=null){
						selectedRegularId = selectedRegular.getHomeRegularId();
						selectedPrice = selectedRegular.getHomePrice();
						selectedPlusPrice  = selectedRegular.getHomePlusPrice();
					}
					specPriceText.setText(YYGYContants.moneyFlag+selectedPrice);
					specPlusPriceText.setText(YYGYContants.moneyFlag+selectedPlusPrice);
					specShopServiceText.setBackgroundResource(R.drawable.shape_liveservice_comm);
					FunctionPublic.setTextColor(specShopServiceText, "666666");
					v.setBackgroundResource(R.drawable.shape_liveservice_comm_green);
					FunctionPublic.setTextColor((TextView)v, "ffffff");
					selectedTagBackground = (GradientDrawable)v.getBackground();
					selectedTagBackground.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				}
			});
			// Shop option: mirrors the home option with shop defaults, shop id and shop prices,
			// and resets only the home option's highlight.
			specShopServiceText.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					serviceType = 2;
					selectedPrice = detailInfo.getDefaultShopPrice();
					selectedPlusPrice = detailInfo.getDefaultShopPlusPrice();
					if(selectedRegular!=null){
						selectedRegularId = selectedRegular.getShopRegularId();
						selectedPrice = selectedRegular.getShopPrice();
						selectedPlusPrice = selectedRegular.getShopPlusPrice();
						selectedPrice = selectedRegular.getShopPrice();
					}
					specPriceText.setText(YYGYContants.moneyFlag+selectedPrice);
					specPlusPriceText.setText(YYGYContants.moneyFlag+selectedPlusPrice);
					specGoHomeText.setBackgroundResource(R.drawable.shape_liveservice_comm);
					FunctionPublic.setTextColor(specGoHomeText, "666666");
					v.setBackgroundResource(R.drawable.shape_liveservice_comm_green);
					FunctionPublic.setTextColor((TextView)v, "ffffff");
					selectedTagBackground = (GradientDrawable)v.getBackground();
					selectedTagBackground.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				}
			});

			freeView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					specPopup.dismiss();
				}
			});
			// Runs after both isStandard branches, so even with custom specs on, a home-only ("1")
			// or shop-only ("2") service hides the other option. getServiceManner must not be null
			// here, or equals throws.
			if(detailInfo.getServiceManner().equals("1")){
				specShopServiceText.setVisibility(View.GONE);
				
			}else if(detailInfo.getServiceManner().equals("2")){
				specGoHomeText.setVisibility(View.GONE);
			}
			
			if(detailInfo.getServiceManner().equals("1")){
			}
			specPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			
			sureButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 0 means no manner was tapped yet, so the booking screen is not opened.
					if(serviceType == 0){
						initToast("请选择服务方式");
					}else{
						// The booking screen gets the last values set by tag or manner taps.
						// standardId and regularStr are null if no spec tag was tapped.
						Intent intent = new Intent(LiveServiceDetail.this,LiveserviceReservationsSure.class);
						intent.putExtra("serviceId", serviceId);
						intent.putExtra("standardId", selectedRegularId);
						intent.putExtra("serviceType",serviceType+"");
						intent.putExtra("regularStr",selectedRegularContent);
						intent.putExtra("isFree",detailInfo.getIsFree());
						intent.putExtra("serviceId",serviceId);
						intent.putExtra("shopId",detailInfo.getShopId());
						intent.putExtra("price",selectedPrice);
						intent.putExtra("isPlus", detailInfo.getIsPlus());
						intent.putExtra("plusPrice", selectedPlusPrice);
						intent.putExtra("plusBg", detailInfo.getPriceTagUrl());
						startActivity(intent);
					}
				}
			});
		}else{
			// Reopening only shows the existing window again; outside touches are enabled from the
			// second opening onward.
			specPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			specPopup.setOutsideTouchable(true);
		}
	}
	@Override
	protected void onDestroy() {
		// Dismissing the popup keeps its window from outliving the activity, and the promote
		// widget is told to unregister via unRegisterBroadCast.
		super.onDestroy();
		if(specPopup != null){
			specPopup.dismiss();
			specPopup = null;
		}
		if(promoteLine != null){
    		promoteLine.unRegisterBroadCast();
    	}
	}
	

	/**
	 * 详情
	 */
	private void requestDetail(int requestCode) {
		// The parameters are serialised by map2Json; memberId is null for a logged-out user. The
		// request code travels with the request and comes back as msg.what, which ResultHandler
		// switches on.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", HQCHApplication.CLIENT_FLAG);
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("serviceId", serviceId);
		WebServicePool webservice = new WebServicePool(requestCode,resultHandler,"json", map2Json(paramsMap),"http://ws.example", YYGYContants.LIVESERVICE_BASE, detailServiceName);
		webservice.doRequest(webservice);
	}
	
	//收藏、取消收藏
	private void requestCollect(int requestCode,String operateType) {
		// operateType "1" adds and "0" removes, chosen in onClick from collected; type is always
		// "1". detailInfo must be non-null for shopId, which onClick checks before calling.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", HQCHApplication.CLIENT_FLAG);
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("serviceId", serviceId);
		paramsMap.put("type", "1");
		paramsMap.put("operateType", operateType);
		paramsMap.put("shopId", detailInfo.getShopId());//商户id
		WebServicePool webservice = new WebServicePool(requestCode,resultHandler,"json", map2Json(paramsMap),"http://ws.example", YYGYContants.LIVESERVICE_BASE, collectionServiceName);
		webservice.doRequest(webservice);
	}

    /**
     * Pixel sizes for the spec tags: a fixed per-tag width allowance used in row wrapping, the
     * margin between tags, and the tag padding.
     */
    private int tagMinWidth = PublicUtil.dip2px(26);
    private int tagMargin = PublicUtil.dip2px(10);
    private int tagPaddingVertical = PublicUtil.dip2px(3);
	private int tagPaddingHorizontal = PublicUtil.dip2px(8);
	/**
	 * Rows built in showSpecPopup; index currRow always points at the row that receives the next
	 * tag.
	 */
	private ArrayList<LinearLayout> regularRows = new ArrayList<LinearLayout>();
    /**
     * 获取文字宽度(字号固定按14计算)
     */
    public static float getTextWidth(Context context,String text,int txtSize){
        // The width is measured with a TextPaint sized by FunctionPublic.scaleNumber(14), giving
        // the pixel width that the row wrapping adds up.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(FunctionPublic.scaleNumber(14));

        return textPaint.measureText(text);
    }

	private void loadDetailWeb() {
		// Each call replaces whatever the container holds with a new WebView, so the layout's
		// original detailWebView is discarded and the field points at the new one.
		webViewContainer.removeAllViews();
		detailWebView = new WebView(LiveServiceDetail.this);
		detailWebView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		webViewContainer.addView(detailWebView);
		WebSettings webSettings = detailWebView.getSettings();
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setLoadWithOverviewMode(true);
		// Cached content is used when present, and the network only otherwise.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setAllowFileAccess(false);
		// 设置具有本地存储功能(要使HTML5本地存储必须支持 DOM storage)
		webSettings.setDomStorageEnabled(true);
		detailWebView.setVerticalScrollBarEnabled(false);
		detailWebView.clearCache(true);
		// Page scripts can reach this activity under the name jsclick.
		detailWebView.addJavascriptInterface(this, "jsclick");
		detailWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				WebViewSchemaUtil.jump2diffFunction(mContext,url);
				return true;
			}
		});

		try {
			// mainPara arrives URL-encoded. Removing "width=device-width," drops that viewport
			// width setting from the page's HTML. A null base URL loads the text as an inline
			// document.
			String mainPara = URLDecoder.decode(detailInfo.getMainPara(),"utf-8");
			String mainMsg = mainPara.replaceAll("width=device-width,", "");
			detailWebView.loadDataWithBaseURL(null, mainMsg,"text/html", "utf-8", null);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

	}


	/**
	 * Renders one gallery picture per banner page; the title and tag overlay in banner_item is
	 * hidden, so only the image shows.
	 */
	static class BannerHolder implements MZViewHolder<PicListVo> {
		private RemoteImageView bannerImage;
		private ImageView tag1Icon,tag2Icon;
		private TextView titleText;
		private TextView contentText;
		private LinearLayout rootLayout;

		@Override
		public View createView(Context context) {
			View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
			bannerImage = view.findViewById(R.id.banner_image);
			tag1Icon = view.findViewById(R.id.dyn_pay_banner_tag1);
			tag2Icon = view.findViewById(R.id.dyn_pay_banner_tag2);
			titleText = view.findViewById(R.id.dyn_pay_banner_title);
			contentText = view.findViewById(R.id.dyn_pay_banner_content);
			rootLayout = view.findViewById(R.id.dyn_pay_banner_root);
			rootLayout.setVisibility(View.GONE);
			return view;
		}

		@Override
		public void onBind(Context context, int position, PicListVo data) {
			// 数据绑定

			bindItem(context,position,data);
		}

		/**
		 * Loads the picture URL into the image view found in createView, which must have run first
		 * for this holder.
		 */
		public void bindItem(Context context,int position,final PicListVo data) {
			bannerImage.setImageUrl(data.getPicUrl());
			bannerImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {


				}
			});


		}


	}


	@Override
	public void onClick(View v) {
		// Routes taps on the static controls by view id; the two shop areas share one branch.
		switch (v.getId()) {
			case R.id.liveservice_detail_imb_back:
				finish();
				break;
			case R.id.liveservice_detail_imb_share:
				if(detailInfo != null){
					Intent intent = new Intent(this, ShareAct.class);
					Bundle bundle = new Bundle();
					// The share text is a double quote followed by the service name; the target
					// URL is the reply's share URL after URL-decoding.
					bundle.putString("content","\""+ detailInfo.getName());
					try {
						bundle.putString("targetUrl", URLDecoder.decode(detailInfo.getShareUrl(),"utf-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					bundle.putString("imgpath", "");
					bundle.putString("shareType", "");
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
			case R.id.service_detail_but_showall:
				if(detailInfo == null) break;
				Intent commentIntent = new Intent(this,CommListDetail.class);
				commentIntent.putExtra("serviceId", serviceId);
				commentIntent.putExtra("shopId", detailInfo.getShopId());
				startActivity(commentIntent);
				break;

			case R.id.service_detail_free_ll_collection:
				// A logged-out user goes to login. Otherwise the operation follows collected,
				// which flips only when ResultHandler sees a successful collection reply.
				if(getInfo().getUserId() == null){
					Intent intent = new Intent(this,YYGYContants.getLoginClass());
					startActivity(intent);
				}else if(detailInfo != null){
					if(collected){
						requestCollect(COLLECTION_REQUEST, "0");
					}else{
						requestCollect(COLLECTION_REQUEST, "1");
					}
				}
				break;
			case R.id.service_detail_free_ll_service:
				if(getInfo().getUserId() == null){
					Intent intent = new Intent(this,YYGYContants.getLoginClass());
					startActivity(intent);
				}else{
					if(detailInfo != null && StringUtil.isNotNull(detailInfo.getServiceJIDUserName())){
						// Chat opens only with a staff JID; the server info carries the service
						// id, avatar, JID, nickname and idType 1.
						ServerInfoVo serverInfo = new ServerInfoVo();
						serverInfo.setId(detailInfo.getServiceId());
						serverInfo.setServiceHeadFace(detailInfo.getServiceHeadFace());//服务人员头像
						serverInfo.setServerJid(detailInfo.getServiceJIDUserName());
						serverInfo.setServiceName(detailInfo.getServiceUserNickName());//服务人员昵称
						serverInfo.setIdType(1);

						Intent xChatIntent = new Intent(mContext, XChatAct.class);
						xChatIntent.putExtra(XChatAct.REQUEST_FROM_PARAM, XChatAct.REQUEST_FROM_PAGE);
						xChatIntent.putExtra(XChatAct.SERVER_INFO_PARAM, serverInfo);
						startActivity(xChatIntent);

					}else{
						// Shown when the details are missing or carry no staff JID.
						initToast("数据初始化错误");
					}
				}
				break;
			case R.id.service_detail_free_ll_shop:
			case R.id.service_detail_ll_shop:
				if(detailInfo == null) break;
				Intent intent = new Intent(this,LiveServiceDetailHome.class);
				intent.putExtra("shopId", detailInfo.getShopId());
				startActivity(intent);
				break;

		}
	}

	/**
	 * 利用handler更新UI
	 *
	 */
	class ResultHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The network reply arrives as text under the "soresult" key of the message data.
			Bundle bundle = msg.getData();
			String result = bundle.getString("soresult");
            String resultDesc;
			switch (msg.what) {
                case DETAIL_REQUEST:
                    // No data, a web error, or a failed checkResult shows the error state with a
                    // reload callback that shows loading again and repeats the detail request.
                    if (WebServiceRequest.NO_DATA.equals(result)
                            || WebServiceRequest.WEB_ERROR.equals(result)
                            || !YYGYContants.checkResult(result)) {
                        //没有数据或者解析错误
                        loadProgress.showError(R.string.loadfail, true, false,"255");
                        loadProgress.setInterfaceRef(new IReloadDataProgress() {

                            @Override
                            public void reloadData() {
                                loadProgress.show(R.string.loaddata, true, true,"255");
                                requestDetail(DETAIL_REQUEST);
                            }
                        });
                    }else{
                        loadProgress.hidden();
                        // The parsed lists are taken as they come; bindDetail handles a null
                        // commentList and showSpecPopup a null regularList.
                        detailInfo  = JsonParserUtil.parseJson2Vo(result,FreeShopDetailInfoVo.class);
                        galleryPics = detailInfo.getGalleryPic();
                        commentList = detailInfo.getServiceCommentList();
                        regularList  = detailInfo.getRegularList();
                        bindDetail();
                    }

                    break;
                case COLLECTION_REQUEST:
                    // Both texts are chosen from collected before it flips. For example, with
                    // collected false a success shows 收藏成功, sets collected to true and shows the
                    // checked icon; a failure leaves both unchanged.
                    resultDesc = collected ? "取消收藏失败" : "收藏失败";
                    String resultDescSuccess = collected ? "取消收藏成功" : "收藏成功";
                    if(checkResult(result, resultDesc, resultDescSuccess)){
                        if(collected){
                            collected = false;
                            collectIcon.setImageResource(R.drawable.icon_collect_red);
                        }else{
                            collected = true;
                            collectIcon.setImageResource(R.drawable.icon_collect_red_check);
                        }
                    }
                    break;
			}
		}
	}
}
