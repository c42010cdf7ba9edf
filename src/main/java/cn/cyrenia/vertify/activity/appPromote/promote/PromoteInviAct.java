/*
 * Shows the invite-friends promotion screen: a swipeable row of picture cards, each with the
 * member's invite code and a QR code, above an HTML rules page, plus a share button. onCreate
 * sends one request with the app and member ids, and the reply reaches ShareDataHandler. The
 * handler either shows a retryable error or parses the reply into inviVo and calls showContent,
 * which fills the pager and WebView. On share, the current card is redrawn into a detached copy
 * sized by measureView and turned into a bitmap. That bitmap goes to ShareActNew through its
 * static field before that screen starts.
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.PromoteInviVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.share.ShareActNew;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享有礼邀请好友页面，点分享按钮将分享图片转换成bitmap进行分享<br/>
 */
public class PromoteInviAct extends AppBaseAct implements View.OnClickListener {
	@Bind(R.id.promote_invi_gallery)
	ViewPager mViewPager;

	@Bind(R.id.promote_invi_viewPagerContainer)
	RelativeLayout mViewPagerContainer;

	/**
	 * Parsed reply; it stays null until a successful response arrives, which is why onClick checks
	 * it before building a share card.
	 */
	private PromoteInviVo inviVo;
	LoadDataProgress loadProgress;
	/**
	 * Serves both as the request's type and as the msg.what value the handler matches, tying
	 * replies to this request.
	 */
	private final int loadType = 1;
	private ShareDataHandler dataHandler;
	private final String methodName = "promoteShareDetail";
	/**
	 * A single detached card reused for every share; it is inflated once and never added to the
	 * screen.
	 */
	private View cardView;
	/**
	 * Page count read by CardPagerAdapter; it is set only when the reply has pictures. Being
	 * static, it is shared by all instances of this screen.
	 */
	private static int picCount = 0;
	/**
	 * Pixel width of the shared card; its height follows the 470:265 card ratio, so 1500 * 470 /
	 * 265 = 2660 with integer division.
	 */
	private int cardWidth = 1500;
	private ArrayList<View> cardViews = new ArrayList<View>();
	/**
	 * QR image for the share card, created on the first share and reused afterwards.
	 */
	private Bitmap qrBitmap;

	@Bind(R.id.promote_invi_web_rule)
	WebView webView;

	@Bind(R.id.promote_invi_tv_share)
	TextView tv_share;

	@Bind(R.id.topmenu_btn_back)
	Button topmenu_btn_back;

	@Bind(R.id.topmenu_rel_root)
	RelativeLayout topmenu_rel_bg;

	@Bind(R.id.topmenu_tv_title)
	TextView topmenu_tv_title;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promote_invitationfriend);
		// Binding must come before setTopMenuViewColor and the pager setup, because both use the
		// bound fields.
		ButterKnife.bind(this);
		loadProgress = findViewById(R.id.wid_loaddata);
		loadDialog = createLoadingDialog(R.string.loaddata);
		// The handler is created before loadData because loadData passes it to the request as the
		// reply target.
		dataHandler = new PromoteInviAct.ShareDataHandler();

		loadData(loadType);

		setTopMenuViewColor();
	}

	@Override
	public void setTopMenuViewColor() {
		topmenu_tv_title.setText(YYGYContants.PROMOTE_BUTTON);

		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topmenu_rel_bg);
		FunctionPublic.setTextColorFromRootView(topmenu_rel_bg);
		FunctionPublic.setButtonBg(mContext, topmenu_btn_back, R.drawable.t_back_new, R.drawable.black_back);
		topmenu_btn_back.setOnClickListener(this);
		tv_share.setOnClickListener(this);
		// The share button background is a shape built from the same top-bar color as the header.
		GradientDrawable shape = PublicUtil.getShapeBg(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR),FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR),PublicUtil.dip2px(5),1);
		tv_share.setBackground(shape);
	}

	/**
	 * 加载数据
	 */
	private void loadData(int loadType) {
		// Request body: a JSON object with the app flag and the logged-in member's id.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", HQCHApplication.CLIENT_FLAG);
		map.put("memberId", getInfo().getUserId());
		// The reply is posted to dataHandler with loadType as its what value.
		WebServicePool pool = new WebServicePool(loadType, dataHandler, "json", PublicUtil.map2Json(map), "http://ws.service.example", YYGYContants.APP_PROMOTE, methodName);
		pool.doRequest(pool);
	}

	/**
	 * 展现内容
	 */
	private void showContent() {
		// With no pictures the pager is never set up, but the rules page below still loads.
		if (null != inviVo.getPicList() && inviVo.getPicList().size() > 0) {
			picCount = inviVo.getPicList().size();
			initViewPager();
		}

		WebSettings set = webView.getSettings();
		set.setJavaScriptEnabled(true);
		set.setSupportZoom(false);
		set.setBuiltInZoomControls(false);
		set.setDisplayZoomControls(false);
		set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL); // 支持webview默认排版，不自动适应
		set.setLoadsImagesAutomatically(false); // 不自动加载图片
		set.setUseWideViewPort(false); // 网页宽度等于视图宽度
		set.setLoadWithOverviewMode(false); // 不以概览模式加载网页

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from following links inside the rules page.
				return true;
			}
		});
		try {
			// The rules arrive URL-encoded; any decode failure is printed, and the WebView is left
			// without content.
			String rule = URLDecoder.decode(inviVo.getRules(), "utf-8");
			webView.loadDataWithBaseURL(null, rule, "text/html", "utf-8", null); // 加载网页
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topmenu_btn_back:
			this.finish();
			break;
		case R.id.promote_invi_tv_share:
			// Sharing needs a loaded reply with at least one picture; before that, a tap does
			// nothing.
			if (null != inviVo && null != inviVo.getPicList() && inviVo.getPicList().size() > 0) {
				// The bitmap reaches the share screen through ShareActNew's static field rather
				// than through the intent.
				ShareActNew.sharePicBitMap = ImgUtil.getBitmapFromView(createCardView(mViewPager.getCurrentItem()));
				startShare();
			}
			break;
		}
	}

	private View createCardView(int position) {
		// The card is inflated with a null parent and never shown on screen, so measureView must
		// size it before it can be drawn.
		if (null == cardView) {
			cardView = LayoutInflater.from(mContext).inflate(R.layout.promote_invi_cardvewpager, null);
		}
		RemoteImageView image = cardView.findViewById(R.id.item_invi_image);
		ImageView code = cardView.findViewById(R.id.item_invi_code);
		TextView tvCode = cardView.findViewById(R.id.item_invi_tv_code);

		image.setImageUrl(inviVo.getPicList().get(position).getPicUrl());
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		tvCode.setText(inviVo.getInviteCode());
		// The QR code for the upload URL is built only on the first share, 88 dp square with error
		// correction level H, and then reused.
		if (null == qrBitmap) {
			qrBitmap = ImgUtil.createQRCodeBitmap(inviVo.getUploadUrl(), PublicUtil.dip2px(88), PublicUtil.dip2px(88), "UTF-8", ErrorCorrectionLevel.H, PublicUtil.dip2px(1), Color.BLACK, Color.WHITE);
		}
		code.setImageBitmap(qrBitmap);

		// Sizes the card at 1500 by 2660 pixels, the same 265:470 shape as the on-screen cards, so
		// the bitmap size does not depend on the screen.
		measureView(cardView, cardWidth, cardWidth * 470 / 265);
		return cardView;
	}

	/**
	 * Forces an exact size on a detached view: it measures with EXACTLY specs on both sides, then
	 * lays out at the measured size so children have positions before the view is drawn.
	 */
	private void measureView(View v, int width, int height) {
		v.layout(0, 0, width, height);
		v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	}

	private void initViewPager() {
		// The pager width is the screen width less 120 dp, and its height keeps the 470:265 ratio;
		// for example, a 720 px width gives 720 * 470 / 265 = 1276 px.
		int width = YYGYContants.screenWidth - PublicUtil.dip2px(120);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width * 470 / 265);
		mViewPager.setLayoutParams(lp);

		mViewPager.setAdapter(new CardPagerAdapter());
		mViewPager.setPageTransformer(true, new CardPageTransformer());
		// Keeps up to two pages on each side of the current one built.
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setPageMargin(PublicUtil.dip2px(15));

		// Touches on the container outside the pager's own bounds are forwarded to the pager, so
		// swipes there also turn pages.
		mViewPagerContainer.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mViewPager.dispatchTouchEvent(event);
			}
		});
	}

	/**
	 * Scales each page by its distance from the center: 1.0 at position 0, falling to 0.85 at plus
	 * or minus 1 and beyond. At position 0.5 the factor is 0.85 + 0.5 * 0.15 = 0.925, and the page
	 * shifts left by 1.85 px; a page left of center shifts right by the same rule.
	 */
	class CardPageTransformer implements ViewPager.PageTransformer {

		public void transformPage(View page, float position) {
			if (position < -1) { // [-Infinity,-1)
				// This page is way off-screen to the left.
				page.setScaleX(0.85f);
				page.setScaleY(0.85f);
			} else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 ~ -1 ；b页从1 ~
				// 0.0
				float scaleFactor = 0.85f + (1 - Math.abs(position)) * (1 - 0.85f);
				page.setScaleX(scaleFactor);
				if (position > 0) {
					page.setTranslationX(-scaleFactor * 2);
				} else if (position < 0) {
					page.setTranslationX(scaleFactor * 2);
				}
				page.setScaleY(scaleFactor);
			} else { // (1,+Infinity] // This page is way off-screen to the right.
				page.setScaleX(0.85f);
				page.setScaleY(0.85f);
			}
		}

	}

	/**
	 * Builds a fresh card view for each page, each with its own QR bitmap, and tracks the live
	 * pages in cardViews; the page count comes from picCount.
	 */
	class CardPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return picCount;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			// Removing the page from cardViews too keeps that list in step with the pages still
			// attached.
			cardViews.remove(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.promote_invi_cardvewpager, null);
			RemoteImageView image = view.findViewById(R.id.item_invi_image);
			ImageView code = view.findViewById(R.id.item_invi_code);
			TextView tvCode = view.findViewById(R.id.item_invi_tv_code);

			image.setImageUrl(inviVo.getPicList().get(position).getPicUrl());
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			tvCode.setText("" + inviVo.getInviteCode());
			code.setImageBitmap(ImgUtil.createQRCodeBitmap(inviVo.getUploadUrl(), PublicUtil.dip2px(88), PublicUtil.dip2px(88), "UTF-8", ErrorCorrectionLevel.H, PublicUtil.dip2px(1), Color.BLACK, Color.WHITE));
			cardViews.add(view);
			container.addView(view);
			return view;
		}
	}

	/**
	 * Repaints the container while the pager scrolls; the other two callbacks do nothing.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (null != mViewPagerContainer) {
				mViewPagerContainer.invalidate();
			}
		}

		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	/**
	 * 处理推广分享详情数据返回
	 */
	class ShareDataHandler extends Handler {
		private ShareDataHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The reply text is read from the message data under the soresult key.
			String result = msg.getData().getString("soresult");
			if (msg.what == loadType) {
				// Both a network error and an empty reply show a failure view. Its retry shows the
				// loading state again and repeats loadData with the same type.
				if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)) {
					loadProgress.showError(R.string.loadfail, true, false, "255");
					loadProgress.setInterfaceRef(new IReloadDataProgress() {

						@Override
						public void reloadData() {
							loadProgress.show(R.string.loaddata, true, true, "255");
							loadData(loadType);
						}
					});

				} else {
					// Only a reply that passes checkResult is parsed; any other reply gets the
					// same retryable error as a failed request.
					if (YYGYContants.checkResult(result)) {
						loadProgress.hidden();
						inviVo = JsonParserUtil.parseJson2Vo(result, PromoteInviVo.class);
						showContent();
					} else {
						loadProgress.showError(R.string.loadfail, true, false, "255");
						loadProgress.setInterfaceRef(new IReloadDataProgress() {

							@Override
							public void reloadData() {
								loadProgress.show(R.string.loaddata, true, true, "255");
								loadData(loadType);
							}
						});
					}
				}
			}
		}
	}

	/**
	 * Opens ShareActNew with isSpread set to 1 and empty content, link and image path. The only
	 * image this screen supplies is the bitmap stored in sharePicBitMap just before.
	 */
	private void startShare() {
		Intent send = new Intent(mContext, ShareActNew.class);
		send.putExtra("isSpread", "1");
		Bundle b = new Bundle();
		b.putString("content", "");
		b.putString("targetUrl", "");
		b.putString("imgpath", "");
		send.putExtras(b);
		startActivity(send);
	}
}
