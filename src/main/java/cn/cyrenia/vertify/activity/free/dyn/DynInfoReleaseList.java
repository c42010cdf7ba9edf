/*
 * Shows a recommended-information list inside a dynamic page, with a themed title bar, a type
 * switcher, a category tab strip and a swipeable pager of list fragments. The constructor runs
 * init, which builds the header from the layout. The host then calls initData or onRefresh, which
 * send a web request. ReleaseHandler receives the reply, parses it into releaseBase and calls
 * refreshView, which fills the widgets and creates the pager adapter the first time only. The
 * fields currentType, pageAdapter, hasTypeSwitch and hasCategories are shared between the
 * callbacks, and the last two decide the header height used whenever the view resizes itself.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseBaseVo;
import cn.cyrenia.mcd.vo.inforelease.InfoTypeVo;
import cn.cyrenia.mcd.widget.InfoReleaseTypeWidget;
import cn.cyrenia.mcd.widget.recycle.PagerSlidingTabStrip;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.activity.infoRelease.newStyle.InfoCategoryListFragment;
import cn.cyrenia.vertify.activity.infoRelease.newStyle.InfoListViewPageAdapter;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态信息发布列表
 */
public class DynInfoReleaseList extends LinearLayout implements ISelfViewDyn
{
	
	/**
	 * Always holds the constructor's context, which the constructor casts to FragmentActivity
	 * first.
	 */
	private Context activity;
	
	ViewPager viewPager;
	TextView titleName;
	ImageView titleImg1, titleImg2, titleImg3, titleImg4;
	InfoReleaseTypeWidget typeWidget;
	
	private InfoListViewPageAdapter pageAdapter;
	PagerSlidingTabStrip tabStrip;
	
	/**
	 * Theme colour and its channels; the channels are used to build the translucent title
	 * decorations.
	 */
	int themeColor, themeRed, themeGreen, themeBlue;
	
	/**
	 * Created in init, so it binds to the looper of the thread that builds this view.
	 */
	private ReleaseHandler handler;
	private LayoutInflater inflater;
	private InfoReleaseBaseVo releaseBase;
	private ClientPersionInfo personInfo;
	private ILoadDataEndListener loadEndListener;
	
	/**
	 * Type currently chosen in the type widget; its type string is passed to fragment refreshes
	 * and to the adapter's initial search type.
	 */
	private InfoTypeVo currentType;
	
	/**
	 * Module id; it is sent as recommendSourceId and also passed to the pager adapter.
	 */
	private String recommendSourceId;
	private final String infoRequestKey = "infoReleaseRecommendInfo";
	
	private FreeAct freeAct;
	private FreePageVo pageVo;
	
	/**
	 * Load types double as Message.what codes, so ReleaseHandler can tell first loads from
	 * refreshes.
	 */
	private final int initLoadType = 1;
	private final int refreshLoadType = 2;
	
	/**
	 * Lets refreshView force full-screen height only on its first run.
	 */
	private boolean firstShow = true;
	private int topOffset;
	
	/**
	 * Both flags start true and are cleared once the data shows at most one type or category;
	 * getHeadHeigh reads them.
	 */
	private boolean hasTypeSwitch = true;
	private boolean hasCategories = true;
	
	/**
	 * The context must be a FragmentActivity, or the cast below throws ClassCastException.
	 */
	public DynInfoReleaseList(FreeAct mainAct, Context context, FreePageVo pageVo, String moduleId, int mode, int topOffset)
	{
		super(context);
		this.activity = (FragmentActivity)context;
		this.recommendSourceId = moduleId;
		this.freeAct = mainAct;
		this.pageVo = pageVo;
		this.topOffset = topOffset;
		
		init();
	}
	
	/**
	 * 初始化
	 * 
	 */
	@Override
	public void init()
	{
		// Converts the configured top colour once, so later header styling reuses the same int.
		themeColor = FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR);
		themeRed = Color.red(themeColor);
		themeGreen = Color.green(themeColor);
		themeBlue = Color.blue(themeColor);
		
		handler = new ReleaseHandler();
		personInfo = new ClientPersionInfo(activity);
		
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and added below with fill-parent params.
		View view = inflater.inflate(R.layout.info_release_recommend, null);
		viewPager = view.findViewById(R.id.info_release_recommend_viewPager);
		titleName = view.findViewById(R.id.infonew_title_tv_name);
		titleImg1 = view.findViewById(R.id.infonew_title_img1);
		titleImg2 = view.findViewById(R.id.infonew_title_img2);
		titleImg3 = view.findViewById(R.id.infonew_title_img3);
		titleImg4 = view.findViewById(R.id.infonew_title_img4);
		
		titleName.setTextColor(themeColor);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, titleImg1);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, titleImg4);
		// Alpha 50 of 255 gives the inner decorations a faint tint of the same theme colour.
		titleImg2.setBackgroundColor(Color.argb(50, themeRed, themeGreen, themeBlue));
		titleImg3.setBackgroundColor(Color.argb(50, themeRed, themeGreen, themeBlue));
		
		typeWidget = view.findViewById(R.id.infonew_typeWigdet);
		tabStrip = view.findViewById(R.id.infonew_headtype);
		
		this.addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}
	
	/**
	 * 
	 * @param loadType 加载类型 1 首次加载 2 刷新加载
	 */
	private void requestData(int loadType)
	{
		// Request body: client flag, current user id and the module id, serialized to JSON.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", HQCHApplication.CLIENT_FLAG);
		map.put("memberId", personInfo.getUserId());
		map.put("recommendSourceId", recommendSourceId);
		
		// The load type becomes the reply message's what code, and the reply goes to handler.
		WebServicePool pool = new WebServicePool(loadType, handler, "json", PublicUtil.map2Json(map),
				"http://ws.appservice.example", YYGYContants.INFO_RELEASE_BASE, infoRequestKey);
		pool.doRequest(pool);
	}
	
	private void refreshView()
	{
		// With no parsed data the widget setup is skipped, but the adapter is still built from
		// releaseBase below.
		if (releaseBase != null)
		{
			typeWidget.initTypeCell(themeColor, releaseBase.getSort());
			// The first type is the default; an empty or null list leaves currentType unchanged.
			if (releaseBase.getSort() != null && releaseBase.getSort().size() > 0)
			{
				currentType = releaseBase.getSort().get(0);
			}
			
			// One type or none leaves nothing to switch, so the widget hides and the header loses
			// its switcher height.
			if(releaseBase.getSort()!=null && releaseBase.getSort().size() <= 1) {
				typeWidget.setVisibility(GONE);
				hasTypeSwitch = false;//自动折叠
			}
			
			// 设置tab切换事件
			typeWidget.setOnInfoTypeChangeListener(new InfoReleaseTypeWidget.OnInfoTypeChangeListener()
			{
				
				@Override
				public void onTypeChange(InfoTypeVo vo)
				{
					// Records the choice so later page changes and refresh replies reuse it.
					currentType = vo;
					
					if (pageAdapter != null)
					{
						pageAdapter.setSearchType(vo.getType());
						// Reloads only the visible fragment; the adapter's search type covers
						// fragments it creates afterwards.
						pageAdapter.getCurrentFragment().ref(currentType.getType());
					}
				}
			});
			
			titleName.setText(releaseBase.getLookAroundName());
			
		}
		
		// The adapter is built once; later replies only notify it, so the inserted category and
		// the listeners are not added again.
		if(pageAdapter == null){
			
			String searchType = "0";
			if(currentType != null){
				searchType = currentType.getType();
			}
			
			// Inserting at index 0 makes the "全部" entry, with id "0", the first tab.
			if(releaseBase!=null && releaseBase.getCategoryList()!=null){
				//给分类添加一个全部
				InfoListBaseVo vo = new InfoListBaseVo();
				vo.setName("全部");
				vo.setCategoryAppSubId("0");
				vo.setId("0");
				releaseBase.getCategoryList().add(0, vo);
			}
			
			// The initial search type is the current type, or "0" when no type is known.
			pageAdapter = new InfoListViewPageAdapter(freeAct.getSupportFragmentManager(),activity,releaseBase.getCategoryList(),
					recommendSourceId,false,false,InfoCategoryListFragment.LIST_TYPE_RECOM,searchType);
			pageAdapter.setOnRecycleFragmentDataLoadFinish(new InfoCategoryListFragment.OnRecycleFragmentDataLoadFinish()
			{
				
				@Override
				public void onDataLoadFinish()
				{
					// Height is the fragment's content height plus the header, so the view grows
					// to fit the loaded list.
					int newHeight = pageAdapter.getCurrentFragment().getCurrentHeigh() + getHeadHeigh();
					ViewGroup.LayoutParams layoutParams = getLayoutParams();
					layoutParams.height = newHeight;
					setLayoutParams(layoutParams);
				}
			});
			viewPager.setAdapter(pageAdapter);
			// Keeps three pages on each side alive, so nearby category lists are not rebuilt on
			// swipe.
			viewPager.setOffscreenPageLimit(3); //设置预加载
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
			{
				@Override
				public void onPageScrollStateChanged(int arg0)
				{
				}
				
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2)
				{
				}
				
				@Override
				public void onPageSelected(int arg0)
				{
					// A newly selected page reloads with the current type, so it matches the
					// switcher.
					if(currentType!=null){
						pageAdapter.getCurrentFragment().ref(currentType.getType());
					}
					
					//延时1.5s计算高度，不足时至少填满可视区域
					new Handler().postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							int newHeight = pageAdapter.getCurrentFragment().getCurrentHeigh() + getHeadHeigh();
							ViewGroup.LayoutParams layoutParams = getLayoutParams();
							// Sets a floor on the height, for example mainHeight 1800, topOffset
							// 200 and header 300 give 1300, so content of 800 plus 300 = 1100 is
							// raised to 1300.
							newHeight = newHeight < freeAct.getMainHeight()-topOffset-getHeadHeigh() ? freeAct.getMainHeight()-topOffset-getHeadHeigh():newHeight;
							layoutParams.height = newHeight;
							setLayoutParams(layoutParams);
						}
					}, 1500);
				}
			});
			
			// The strip is bound only when the category list has at least one entry.
			if(releaseBase!=null && releaseBase.getCategoryList()!=null && releaseBase.getCategoryList().size()>0){
				tabStrip.setViewPager(viewPager); //有分类时才绑定分类栏
			}
			
			// Also hides the strip when it has one category or none, which clears hasCategories.
			setupTabStrip();
		}else{
			// Later replies may have replaced releaseBase, but the adapter keeps the category list
			// it was built with.
			pageAdapter.notifyDataSetChanged();
		}
		
		//首次显示时设置为满屏高度
		if(firstShow){
			firstShow = false;
			setFullHeight();
		}
		
	}
	
	/**
	 * 根据整体的header计算情况获取header高度
	 * 
	 * @return
	 */
	private int getHeadHeigh(){
		
		// Values are in dp, for example switcher and categories give 81 + 40 = 121, and neither
		// gives 41.
		int baseHeight = 0;
		
		if(hasTypeSwitch){
			baseHeight = 81;
		}else{
			baseHeight = 41;
		}
		
		if(hasCategories){
			baseHeight += 40;
		}
		
		// Converted to pixels so it can be added to layout heights.
		return PublicUtil.dip2px(baseHeight);
	}
	
	/**
	 * 初始化tab样式
	 */
	private void setupTabStrip()
	{
		tabStrip.setTextColor(Color.parseColor("#999999"));// 非选中颜色
		tabStrip.setTextColorSelected(Color.parseColor("#000000"));// 选中颜色
		tabStrip.setBottomLineResource(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		tabStrip.setTextSize(PublicUtil.dip2px(12));// 字体非选中
		tabStrip.setTextSizeSelected(PublicUtil.dip2px(13));// 字体
		tabStrip.setShouldExpand(true);
		
		// One category (just "全部" after the insertion) or none means there is nothing to switch
		// between.
		if(releaseBase!=null && releaseBase.getCategoryList()!=null && releaseBase.getCategoryList().size()<=1){
			//没有子分类时不显示
			tabStrip.setVisibility(GONE);
			hasCategories = false;//自动折叠categories
		}
	}
	
	/**
	 * 在动态页中直接设置成满屏高度（减去顶部偏移）
	 */
	private void setFullHeight(){
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// Uses the stored screen height rather than freeAct's main height, which the page-change
		// floor uses.
		layoutParams.height = YYGYContants.screenHeight-topOffset;
		setLayoutParams(layoutParams);
	}
	
	@Override
	public void initData()
	{
		// A first load reports success or failure to the listener with code 2.
		requestData(initLoadType);
	}
	
	@Override
	public void onResume()
	{
	}
	
	@Override
	public void onPause()
	{
		
	}
	
	@Override
	public void onDestroy()
	{
		
	}
	
	@Override
	public boolean isOnMethod()
	{
		return false;
	}
	
	@Override
	public void setLoadendListener(ILoadDataEndListener listener)
	{
		loadEndListener = listener;
		
	}
	
	@Override
	public void onRefresh()
	{
		// A refresh reports with code 3 and also reloads the visible fragment.
		requestData(refreshLoadType);
	}
	
	/**
	 * Does nothing when no listener has been set.
	 */
	public void loadSuccess(int optType)
	{
		if(loadEndListener != null){
			loadEndListener.onLoadSuccess(optType);
		}
	}
	
	public void loadFail(int optType)
	{
		if(loadEndListener != null){
			loadEndListener.onLoadFail(optType);
		}
	}
	
	@Override
	public boolean isCache()
	{
		return false;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
	}
	
	/**
	 * Handles web service replies on the looper this handler was created on, so it can touch the
	 * views directly.
	 */
	class ReleaseHandler extends Handler
	{
		
		private ReleaseHandler()
		{
		}
		
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// The raw reply string is read from the message bundle under "soresult".
			String result = msg.getData().getString("soresult");
			
			switch (msg.what)
			{
				// The refresh case has no break, so after reloading the fragment it continues into
				// the shared parsing below.
				case refreshLoadType:
					if (pageAdapter != null && currentType != null)
					{
						pageAdapter.getCurrentFragment().ref(currentType.getType());
					}
				case initLoadType:
					// The reply counts as valid only if it is neither of the request's no-data or
					// error markers and passes checkResult.
					if(!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result) && YYGYContants.checkResult(result)){
						if(msg.what == initLoadType){
							loadSuccess(2);
						}else{
							loadSuccess(3);
						}
						
						// Replaces the whole base object, so refreshView works from the newest
						// reply.
						releaseBase = JsonParserUtil.parseJson2Vo(result, InfoReleaseBaseVo.class);
						refreshView();
					}else{
						if(msg.what == initLoadType){
							loadFail(2);
						}else{
							loadFail(3);
						}
					}
					break;
			}
		}
	}
	
}
