/*
 * Shows a promoter's personal center: profile, grade, points, member counts and up to three
 * recommended products, with a top bar that fades in as the page scrolls. Loading is a chain of
 * web service calls whose replies all come back to one handler, matched by request code. Code 5
 * checks whether the user is a promoter; if not, code 6 applies to become one. Either path then
 * loads the center with code 1, and the parsed result fills the views. A failed check or
 * application closes the screen, and each later resume reloads the center.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersonCenterVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersoncenterPointVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.mcd.widget.GradationScrollView;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.SquareLayout;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for every tappable view and as the scroll listener that drives
 * the fading top bar.
 */
public class SpreadPersonCenter extends AppBaseAct implements View.OnClickListener, GradationScrollView.ScrollViewListener {

	private SquareLayout newSpreadLayout;//新人专享

	private RemoteImageView headImage;
	/**
	 * Stays null until a center reply parses; the click handlers for mall, encyclopedia and "want
	 * to spread" do nothing while it is null.
	 */
	private SpreadPersonCenterVo personCenterVo;
	/**
	 * The recommended goods from the last parsed center reply; only the first three entries are
	 * shown or clickable.
	 */
	private ArrayList<SpreadProductVo> productList;
	private TextView product2Title, product3Title, product1Msg, product2Msg, product3Msg, memberTypeText, actNameText;
	private TextView menuTitle, menuTitle2, toSpreadText, mineSpreadText, spreadShopText, spreadShopTipText;
	private LinearLayout wantSpreadLayout, mallLayout, baikeLayout, product1Layout, product2Layout, product3Layout;

	private LinearLayout pointsLayout, memberLayout, emptyLayout, recommendLayout;
	private TextView gradeText, memberNumText, memberNameText, pointsText, product1TitleText;
	private RemoteImageView product1Image, product2Image, product3Image;
	private GradationScrollView scrollView;
	/**
	 * Stays 0 until the first global layout of the top bar, and the scroll listener is attached
	 * only at that same moment, so onScrollChanged never divides by a zero height.
	 */
	private int topBarHeight;
	private RelativeLayout topMenuLayout, topMenuLayout2;
	private Button backButton;

	/**
	 * The single receiver for all three request types; it tells them apart by msg.what.
	 */
	private ResponseHandler responseHandler;
	private LoadDataProgress loadProgress;

	/**
	 * Code for loading the center; the check and apply requests use the literal codes 5 and 6
	 * instead.
	 */
	private final int centerRequestCode = 1;
	private final String personCenterMethod = "getSpreadPersonCenter";

	/**
	 * Lets onResume skip the first resume, whose data already comes from the check chain started
	 * in initViews.
	 */
	private boolean firstResume = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById call there reads it.
		setContentView(R.layout.spread_center_layout);
		HQCHApplication.addActivity(this);
		loadDialog = createLoadingDialog(R.string.loaddata);
		initViews();
		// Must follow initViews, since it colours topMenuLayout, topMenuLayout2 and backButton,
		// which are null until found there.
		setTopMenuViewColor();
	}

	/**
	 * 设置顶部栏文字颜色及返回按钮
	 */
	@Override
	public void setTopMenuViewColor() {
		FunctionPublic.setTextColorFromRootView(topMenuLayout);
		FunctionPublic.setTextColorFromRootView(topMenuLayout2);
		FunctionPublic.setButtonBg(mContext, backButton, R.drawable.t_back_new, R.drawable.black_back);
	}


	/**
	 * Finds every view, applies label overrides, wires clicks, defers the scroll setup to the
	 * first layout pass, and ends by sending the promoter check.
	 */
	private void initViews() {
		topMenuLayout = findViewById(R.id.spread_center_rel_topmenu);
		topMenuLayout2 = findViewById(R.id.spread_center_rel_topmenu2);
		backButton = findViewById(R.id.spread_center_btn_back);
		pointsText = findViewById(R.id.spread_center_tv_points);
		memberNumText = findViewById(R.id.spread_center_tv_membernum);
		wantSpreadLayout = findViewById(R.id.spread_center_ll_wantspread);
		newSpreadLayout = findViewById(R.id.spread_center_rel_newspread);
		mallLayout = findViewById(R.id.spread_center_ll_mall);
		baikeLayout = findViewById(R.id.spread_center_ll_baike);
		pointsLayout = findViewById(R.id.spread_center_ll_points);
		memberLayout = findViewById(R.id.spread_center_ll_member);
		scrollView = findViewById(R.id.spread_center_sv);
		headImage = findViewById(R.id.spread_center_heads);
		memberNameText = findViewById(R.id.spread_center_tv_member_name);
		gradeText = findViewById(R.id.spread_center_tv_grade);
		memberTypeText = findViewById(R.id.spread_center_tv_member_type);
		product1TitleText = findViewById(R.id.spread_center_tv_product1_title);
		product2Title = findViewById(R.id.spread_center_tv_product2_title);
		product3Title = findViewById(R.id.spread_center_tv_product3_title);
		product1Msg = findViewById(R.id.spread_center_tv_product1_msg);
		product2Msg = findViewById(R.id.spread_center_tv_product2_msg);
		product3Msg = findViewById(R.id.spread_center_tv_product3_msg);
		product1Image = findViewById(R.id.spread_center_iv_product1);
		product2Image = findViewById(R.id.spread_center_iv_product2);
		product3Image = findViewById(R.id.spread_center_iv_product3);
		product1Layout = findViewById(R.id.spread_center_ll_product1);
		product2Layout = findViewById(R.id.spread_center_ll_product2);
		product3Layout = findViewById(R.id.spread_center_ll_product3);
		emptyLayout = findViewById(R.id.spread_center_ll_empty);
		actNameText = findViewById(R.id.spread_center_tv_actname);
		recommendLayout = findViewById(R.id.spread_center_ll_recommand);

		menuTitle = findViewById(R.id.spread_center_menu_tv_title);
		menuTitle2 = findViewById(R.id.spread_center_menu_tv_title2);
		toSpreadText = findViewById(R.id.spread_center_tv_tospread);
		mineSpreadText = findViewById(R.id.spread_center_tv_minespread);
		spreadShopText = findViewById(R.id.spread_center_tv_spreadshop);
		spreadShopTipText = findViewById(R.id.spread_center_tv_spreadshop_tip);

		// Each label is overridden only when the shared client config exists and the value is
		// non-blank; otherwise the text from the layout stays.
		if (Main.clientBaseVo != null) {
			if (StringUtil.isNotNull(Main.clientBaseVo.getMySpread())) {
				menuTitle.setText(Main.clientBaseVo.getMySpread());
				menuTitle2.setText(Main.clientBaseVo.getMySpread());
			}
			if (StringUtil.isNotNull(Main.clientBaseVo.getSpreadCommission())) {
				mineSpreadText.setText(Main.clientBaseVo.getSpreadCommission());
				spreadShopText.setText(Main.clientBaseVo.getSpreadCommission() + "商城");
				spreadShopTipText.setText("推广" + Main.clientBaseVo.getSpreadCommission() + "兑换好礼");
			}
			if (StringUtil.isNotNull(Main.clientBaseVo.getSpreadWant())) {
				toSpreadText.setText(Main.clientBaseVo.getSpreadWant());
			}
		}

		loadProgress = findViewById(R.id.wid_loaddata);
		// Created before any request goes out, since all replies are posted to it.
		responseHandler = new ResponseHandler();

		backButton.setOnClickListener(this);
		product1Layout.setOnClickListener(this);
		product2Layout.setOnClickListener(this);
		product3Layout.setOnClickListener(this);
		wantSpreadLayout.setOnClickListener(this);
		mallLayout.setOnClickListener(this);
		baikeLayout.setOnClickListener(this);
		newSpreadLayout.setOnClickListener(this);
		gradeText.setOnClickListener(this);
		pointsLayout.setOnClickListener(this);
		memberLayout.setOnClickListener(this);

		// Waits for the first layout pass before it sets the bar height and attaches the scroll
		// listener.
		topMenuLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// Removed at once so the setup runs a single time, not on every later layout pass.
				topMenuLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				// 顶部栏高度
				topBarHeight = PublicUtil.dip2px(44.0F);

				// 滑动的view
				scrollView.setScrollViewListener(SpreadPersonCenter.this);
			}
		});
		// 先检测是否是推广者
		loadSpreadPoint(5);
	}

	/**
	 * 监听ScrollView
	 */
	@Override
	public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
		// 设置透明度
		if (y <= 0) {// 未滑动，顶部栏完全透明
			// At the top, the second bar is shown and the first bar's background is cleared.
			topMenuLayout2.setVisibility(View.VISIBLE);
			FunctionPublic.setBackgroundColor("#00000000", topMenuLayout);
		} else if (y > 0 && y <= topBarHeight) {
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topMenuLayout);
			topMenuLayout2.setVisibility(View.GONE);
			// For example, if dip2px gives 132 for 44 and the page scrolls by 66, scale is 66 /
			// 132 = 0.5, so the bar is half opaque.
			float scale = (float) y / topBarHeight;// 算出滑动的距离占高度上分之几
			// 顶部栏随滑动距离渐显
			topMenuLayout.setAlpha(scale);
		} else {
			// 已经滑动了整个顶部栏的高度，顶部栏完全不透明
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topMenuLayout);
			// Past the bar height, alpha is clamped to 1 so the bar stays fully opaque however far
			// the page scrolls.
			topMenuLayout2.setVisibility(View.GONE);
			topMenuLayout.setAlpha(1.0F);
		}
	}

	/**
	 * Runs the next step of the load chain for each reply: code 1 binds or shows a retry, code 5
	 * branches on promoter status, and code 6 reloads or closes.
	 */
	class ResponseHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every reply carries its payload under the "soresult" key, whatever its request code.
			String result = msg.getData().getString("soresult");
			switch (msg.what) {
				case centerRequestCode:
					// An empty reply, a network error or a failed result check all lead to the
					// error view, which offers a retry.
					if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result)) {
						loadProgress.showError(R.string.loadfail, true, false, "255");

						// The retry shows the loading state again and re-sends the center request
						// only; it does not repeat the promoter check.
						loadProgress.setInterfaceRef(new IReloadDataProgress() {

							@Override
							public void reloadData() {
								loadProgress.show(R.string.loaddata, true, true, "255");
								loadPersonCenter(centerRequestCode);
							}
						});
					} else {
						loadProgress.hidden();
						// If parsing yields null, productList is null too and bindPersonCenter
						// leaves every view unchanged.
						personCenterVo = JsonParserUtil.parseJson2Vo(result, SpreadPersonCenterVo.class);
						productList = personCenterVo != null ? personCenterVo.getGoodsRecommendList() : null;
						bindPersonCenter();
					}
					break;
				// The promoter check reply decides between loading the center and applying to
				// become a promoter.
				case 5:// 判断是否有推广权限
					if (YYGYContants.checkResult(result)) {

						SpreadPersoncenterPointVo judgeVo = JsonParserUtil.parseJson2Vo(result, SpreadPersoncenterPointVo.class);
						// Only an idSpread of exactly "1" counts as a promoter; any other value,
						// including null, leads to the apply request.
						if (judgeVo != null && "1".equals(judgeVo.getIdSpread())) {
							// 已经是推广员直接进入个人中心
							loadPersonCenter(centerRequestCode);
						} else if (judgeVo != null) {
							// 数据请求正常，但不是推广员

							// 申请成为推广员
							requestBecomeSpread(6);

						} else {
							// A reply that passes the check but does not parse closes the screen,
							// the same as a failed check.
							initToast("调用失败");
							SpreadPersonCenter.this.finish();
						}
					} else {
						initToast("调用失败");
						SpreadPersonCenter.this.finish();
					}

					break;
				case 6:
					// Passes the check two prompt texts, one for failure and one for success; on
					// success the center loads as if the user were already a promoter.
					if (YYGYContants.checkResult(result, "调用失败，请重试", "恭喜成为推广员")) {
						// 重新加载个人数据
						loadPersonCenter(centerRequestCode);
					} else {
						// A failed application closes the screen, so a non-promoter cannot stay on
						// a half-loaded page.
						SpreadPersonCenter.this.finish();
					}
					break;
			}
		}
	}

	/**
	 * 先检测是否有推广权限
	 */
	private void loadSpreadPoint(int requestCode) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// All three requests send the same two parameters, the current user id and the client
		// flag.
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("appId", HQCHApplication.CLIENT_FLAG);

		// The request code given here is the value the handler's switch matches, so changing it
		// means changing the matching case.
		WebServicePool requestPool = new WebServicePool(requestCode, responseHandler, "json", PublicUtil.map2Json(paramsMap), "http://ws.service.example", YYGYContants.APP_SPREAD_BASE, "getSpreadPoint");

		requestPool.doRequest(requestPool);

	}

	/**
	 * 加载个人中心
	 */
	private void loadPersonCenter(int requestCode) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", HQCHApplication.CLIENT_FLAG);
		paramsMap.put("memberId", getInfo().getUserId());

		// Builds its JSON with the inherited map2Json, while the other two requests use
		// PublicUtil.map2Json.
		WebServicePool requestPool = new WebServicePool(requestCode, responseHandler, "json", map2Json(paramsMap), "http://ws.service.example", YYGYContants.APP_SPREAD_BASE, personCenterMethod);

		requestPool.doRequest(requestPool);
	}

	/**
	 * 申请成为推广员
	 */
	private void requestBecomeSpread(int requestCode) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("appId", HQCHApplication.CLIENT_FLAG);

		WebServicePool requestPool = new WebServicePool(requestCode, responseHandler, "json", PublicUtil.map2Json(paramsMap), "http://ws.service.example", YYGYContants.APP_SPREAD_BASE, "becomeSpread");

		requestPool.doRequest(requestPool);

	}

	/**
	 * 绑定控件、数据
	 */
	private void bindPersonCenter() {
		// A null result binds nothing, so the views keep their layout defaults or earlier values.
		if (personCenterVo != null) {

			// This visibility is set again by the product list check below, so the list's size
			// decides what is finally shown.
			if (personCenterVo.getProductCount() > 0) {
				recommendLayout.setVisibility(View.VISIBLE);
			} else {
				recommendLayout.setVisibility(View.GONE);
			}

			memberNameText.setText(personCenterVo.getUserName());
			headImage.setDefaultImage(R.drawable.p_icon_80);
			// The default image is set first, so it is what shows while the avatar loads or if it
			// fails.
			headImage.setImageUrlRound(personCenterVo.getAvatarUrl(), 100);
			gradeText.setText(personCenterVo.getGradeName());
			pointsText.setText(personCenterVo.getPoints());
			// Each slot fills only if the list reaches that index. For example, a list of two
			// fills slots 1 and 2, and slot 3 keeps its previous content.
			if (productList != null && productList.size() >= 1) {// 判断商品集合
				product1TitleText.setText(productList.get(0).getProductName());
				product1Image.setImageUrl(productList.get(0).getPicUrl());
				product1Msg.setText(productList.get(0).getProductMsg());
			}
			if (productList != null && productList.size() >= 2) {
				product2Title.setText(productList.get(1).getProductName());
				product2Image.setImageUrl(productList.get(1).getPicUrl());
				product2Msg.setText(productList.get(1).getProductMsg());
			}
			if (productList != null && productList.size() >= 3) {
				product3Title.setText(productList.get(2).getProductName());
				product3Image.setImageUrl(productList.get(2).getPicUrl());
				product3Msg.setText(productList.get(2).getProductMsg());
			}

			// 判断是否有推荐商品，如果没有则不需要显示商品布局
			if (productList != null && productList.size() != 0) {
				emptyLayout.setVisibility(View.GONE);
				recommendLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				recommendLayout.setVisibility(View.GONE);
			}

			// 会员类型 1:会员 2:一级/二级 3:一级/二级/三级
			if ("1".equals(personCenterVo.getMemberType())) {
				memberTypeText.setText("会员");
				memberNumText.setText(personCenterVo.getOneNumber());
				YYGYContants.MemberType = 1;
			} else if ("2".equals(personCenterVo.getMemberType())) {
				memberTypeText.setText("一级/二级会员");
				memberNumText.setText(personCenterVo.getOneNumber() + "/" + personCenterVo.getTwoNumber());
				YYGYContants.MemberType = 2;
			} else if ("3".equals(personCenterVo.getMemberType())) {
				memberTypeText.setText("一级/二级/三级会员");
				memberNumText.setText(personCenterVo.getOneNumber() + "/" + personCenterVo.getTwoNumber() + "/" + personCenterVo.getThreeNumber());
				YYGYContants.MemberType = 3;
			}
			// A blank activity text hides the label. The "want to spread" click uses the same
			// check to refuse opening.
			if (StringUtil.isNotNull(personCenterVo.getSpreadTxt())) {
				actNameText.setText(personCenterVo.getSpreadTxt());
			} else {
				actNameText.setVisibility(View.GONE);
			}

		}

	}


	@Override
	public void onClick(View v) {
		// Tapped views map to a target screen. Those needing server data check that it has loaded;
		// the rest open at once.
		switch (v.getId()) {
			case R.id.spread_center_btn_back:
				SpreadPersonCenter.this.finish();
				break;

			case R.id.spread_center_ll_mall:
				// Before data loads, a tap does nothing; after load with zero products it shows a
				// "not yet open" toast.
				if (personCenterVo != null && personCenterVo.getProductCount() > 0) {
					Intent intent = new Intent(SpreadPersonCenter.this, SpreadMall.class);
					startActivity(intent);
				} else if (personCenterVo != null) {
					initToast("暂未开放，敬请期待！");
				}
				break;
			case R.id.spread_center_ll_baike:
				if (personCenterVo != null) {
					Intent intent = new Intent(SpreadPersonCenter.this, SpreadWebView.class);
					intent.putExtra("title", "推广百科");
					intent.putExtra("url", personCenterVo.getBaikeUrl());
					startActivity(intent);
				}
				break;
			case R.id.spread_center_rel_newspread:
				Intent newcomerIntent = new Intent(SpreadPersonCenter.this, SpreadProductList.class);
				// The newcomer list is always opened with the fixed category id "-2" and its fixed
				// name.
				newcomerIntent.putExtra("categoryId", "-2");
				newcomerIntent.putExtra("categoryName", "新人专享");
				startActivity(newcomerIntent);
				break;
			case R.id.spread_center_tv_grade://等级详情
				Intent gradeIntent = new Intent(SpreadPersonCenter.this, SpreadGradeDetail.class);
				startActivity(gradeIntent);
				break;

			case R.id.spread_center_ll_wantspread:// 我要推广
				if(personCenterVo == null){
					// Returns before any data has loaded, so the tap is ignored while the chain is
					// still running.
					return;
				}
				if(StringUtil.isNull(personCenterVo.getSpreadTxt())){
					initToast("未设置相关活动");
					return;
				}
				Intent spreadIntent = new Intent(SpreadPersonCenter.this, SpreadWebView.class);
				// The page title follows the client config label when it is set, else the default
				// text.
				if (Main.clientBaseVo != null && StringUtil.isNotNull(Main.clientBaseVo.getSpreadWant())) {
					spreadIntent.putExtra("title", Main.clientBaseVo.getSpreadWant());
				} else {
					spreadIntent.putExtra("title", "我要推广");
				}
				// Opens the spread URL from the center data, not from the client config.
				spreadIntent.putExtra("url", personCenterVo.getSpreadUrl() );
				startActivity(spreadIntent);
				break;
			case R.id.spread_center_ll_points:// 推广积分
				Intent pointsIntent = new Intent(SpreadPersonCenter.this, SpreadPointDetail.class);
				startActivity(pointsIntent);
				break;
			case R.id.spread_center_ll_member: // 我的会员
				Intent memberIntent = new Intent(SpreadPersonCenter.this, SpreadMyMemberList.class);
				startActivity(memberIntent);
				break;

			case R.id.spread_center_ll_product1:// 推荐商品
				// Each product tap checks the list size for its slot, so an empty slot opens
				// nothing.
				if (productList != null && productList.size() >= 1) {
					Intent productIntent = new Intent(SpreadPersonCenter.this, SpreadWebView.class);
					productIntent.putExtra("title", productList.get(0).getProductName());
					productIntent.putExtra("url", productList.get(0).getProductUrl());
					productIntent.putExtra("productId", productList.get(0).getProductId());
					productIntent.putExtra("isProduct", "1");
					startActivity(productIntent);
				}
				break;
			case R.id.spread_center_ll_product2:
				if (productList != null && productList.size() >= 2) {
					Intent productIntent = new Intent(SpreadPersonCenter.this, SpreadWebView.class);
					productIntent.putExtra("title", productList.get(1).getProductName());
					productIntent.putExtra("url", productList.get(1).getProductUrl());
					productIntent.putExtra("productId", productList.get(1).getProductId());
					productIntent.putExtra("isProduct", "1");
					startActivity(productIntent);
				}
				break;
			case R.id.spread_center_ll_product3:
				if (productList != null && productList.size() >= 3) {
					Intent productIntent = new Intent(SpreadPersonCenter.this, SpreadWebView.class);
					productIntent.putExtra("title", productList.get(2).getProductName());
					productIntent.putExtra("url", productList.get(2).getProductUrl());
					productIntent.putExtra("productId", productList.get(2).getProductId());
					productIntent.putExtra("isProduct", "1");
					startActivity(productIntent);
				}
				break;

		}

	}

	@Override
	protected void onResume() {
		// The first resume comes right after onCreate, where the check chain already loads data,
		// so only the flag is cleared.
		super.onResume();
		// 首次进入时数据由推广检测后加载，此处不重复请求

		if(!firstResume){
			// Later resumes, such as returning from a child screen, re-send only the center
			// request; the promoter check is not repeated.
			loadPersonCenter(centerRequestCode);
		}else{
			firstResume = false;

		}
	}

}
