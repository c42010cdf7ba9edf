/*
 * Shows one shop's products as a category list on the left and a paged product list on the right,
 * and keeps the cart counts on both lists in step with the cart. Once the view exists and the page
 * is visible, it requests the categories. Results arrive in ResultHandler, which switches on the
 * message code. A successful category result builds the left adapter and requests page 1 of the
 * first category, and each product result goes through showProductList. That method appends the
 * items and advances pageIndex. Cart results and outside refresh calls change counts in
 * categoryList and productItemList, either one product at a time (applyCartChange) or by clearing
 * and rebuilding every count (clearCartCounts then refreshCartCounts).
 */
package cn.cyrenia.vertify.activity.take_away;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.takeaway.TakeawayCategoryVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayProductVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayShopCar4SupermarketVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayShopcartProductVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayShopcartVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayStandardVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.AddCartAnimation;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.PinnedAdapter;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableHelper;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableLayout;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.take_away.adapter.LeftAdapter;
import cn.cyrenia.vertify.activity.take_away.adapter.ShopProductFragmentRightNineAdapter;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Also a ScrollableContainer: getScrollableView hands the right-hand product list to the enclosing
 * scroll layout.
 */
public class TakeawayProductSupermarketFragment extends TakeawayProductBaseFragment implements View.OnClickListener, ScrollableHelper.ScrollableContainer {
	private ListView leftListView;
	private PullDownListView rightListView;
	
	private LeftAdapter leftAdapter;
	private BaseAdapter rightAdapter;
	/**
	 * Set in onCreateView; setUserVisibleHint checks it because the visibility hint can arrive
	 * before the views exist.
	 */
	private boolean isViewReady;
	
	private View footView;
	private int totalCount;
	/**
	 * Stops setUserVisibleHint and onActivityCreated from both starting a category request;
	 * ResultHandler clears it when a category or product result comes back.
	 */
	private boolean isLoading = false;
	/**
	 * Next 1-based page to request for currentCategoryId; reset to 1 on a category change, and a
	 * page-1 result replaces the list instead of appending to it.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private LoadDataProgress listLoadProgress;
	

	
	private String currentCategoryId;
	private String rightListType;  //右侧列表显示类型：1、3：列表、2：九宫格
	
	private boolean isDataLoaded = false; //数据是否已经被加载过了
	
	/**
	 * Static, so every instance shares them and each newInstance call overwrites them with the
	 * newest layout and image.
	 */
	private static ImageView cartAnimImage;
    private static RelativeLayout cartAnimLayout;
	
	/**
	 * Scroll layout and shopIds are written to static fields of the base class, so the last
	 * fragment created sets them for all instances.
	 */
	public static TakeawayProductSupermarketFragment newInstance(ScrollableLayout mScrollableLayout,TakeawayShopDetail dynShopDetail,String rightListType,String picUrls,String isRests,RelativeLayout layout,ImageView image,String shopIds) {
		
	     TakeawayProductSupermarketFragment fragment = new TakeawayProductSupermarketFragment();
	     TakeawayProductBaseFragment.mScrollableLayout = mScrollableLayout;
	     fragment.dynShopDetail = dynShopDetail;
	     fragment.rightListType = rightListType;
	     cartAnimLayout = layout;
	     cartAnimImage = image;
	     TakeawayProductBaseFragment.shopIds = shopIds;
	     
	     fragment.picUrls = picUrls;
	     fragment.isRests = isRests;
	     return fragment;
	}
	
	@Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.takeaway_shop_product_supermarket_fragment_layout, container, false);
        footView = inflater.inflate(R.layout.shop_product_foot, null);
        info = new ClientPersionInfo(getContext());
		// From here on a visibility change may start loading, since the views below are about to
		// be created.
		isViewReady = true;
		showModelType = MODELTYPE_SUPERMARKET;
		display = getActivity().getWindowManager().getDefaultDisplay();
        initViews();
        setListeners();
        return rootView;
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    	super.setUserVisibleHint(isVisibleToUser);
    	System.out.println(">>>>>>setUserVisibleHint>>>>>");
    	 // Loads only when all three hold: visible, views created, no request in flight.
    	 if (isVisibleToUser && isViewReady && !isLoading) {
    		isLoading = true;
    		//获取商铺下所有商品分类
		    	getShopType(WHAT_GET_SHOPTYPE);
         }
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println(">>>>>>onActivityCreated>>>>>");
        // Covers a fragment that is already visible when its activity is created, where
        // setUserVisibleHint ran before isViewReady was true.
        if (getUserVisibleHint() && !isLoading) {
        	isLoading = true;
        	getShopType(WHAT_GET_SHOPTYPE);
        }
    }
    
	/**
	 * 生命周期
	 */
	//当Fragment与Activity关联时调用
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host context to be an Activity.
		mActivity = (Activity) context;
	}
	
	/*
	 * 初始化各控件
	 */
	private void initViews() {
		ll_left = rootView.findViewById(R.id.shop_product_fragment_ll_left);
		context = getContext();
		
		leftListView = rootView.findViewById(R.id.takeaway_shop_product_fragment_lv_left);
		rightListView = rootView.findViewById(R.id.takeaway_shop_product_fragment_lv_right);
		load = rootView.findViewById(R.id.wid_loaddata);
		listLoadProgress = rootView.findViewById(R.id.wid_loaddata_listview);
		// The list-level progress view starts hidden; the whole-page loader (load) reports
		// failures instead.
		listLoadProgress.hidden();
		handler = new ResultHandler();
	}
	
	/**
	 * 设置监听
	 */
	private void setListeners() {
		rightListView.setonFootRefreshListener(new PullDownListView.OnFootRefreshListener() {
			@Override
			public void onFootRefresh() {
				//加载更多商品
				getProductListByType(WHAT_GET_PRODUCTLIST_BYTYPE, false, currentCategoryId, pageIndex, pageSize);
			}
		});
		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//选中的分类id与点击的id不同，才重新加载商品
				if(!currentCategoryId.equals(categoryList.get(position).getCategoryId()))
				{
					currentCategoryId = categoryList.get(position).getCategoryId();
					leftAdapter.changeSelected(position);
					
					pageIndex = 1;
					
					rightListView.autoHeadRefresh();
					
					//加载商品
					getProductListByType(WHAT_GET_PRODUCTLIST_BYTYPE, false, currentCategoryId, pageIndex, pageSize);
				}
			}
		});
		// Row clicks open product details only in list modes 1 and 3; the nine-grid adapter
		// reports clicks through AdapterListener.
		if ("1".equals(rightListType)||"3".equals(rightListType)) {
			rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent it = new Intent(getContext(),TakeAwayProductDetail.class);
					
					// The row position is reduced by one before indexing productItemList, so row 1
					// opens item 0.
					it.putExtra("productId", productItemList.get(position - 1).getProductId());
					it.putExtra("shopId", shopIds);
					startActivityForResult(it, 1);
				}
			});
		}
	}
	
	/**
	 * 初始化左边adapter
	 */
	private void setupLeftAdapter(){
		// The adapter is created once and selects the first row; later calls only redraw it.
		// Setting leftAdapter to null forces a new one.
		if(leftAdapter == null)
		{
			leftAdapter = new LeftAdapter(context, categoryList);
			leftListView.setAdapter(leftAdapter);
			if(categoryList != null && categoryList.size()>0){
				leftAdapter.changeSelected(0);
			}
		}
		else
		{
			leftAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 显示商品
	 * @param list
	 */
	private void showProductList(ArrayList<TakeawayProductVo> list){
		if(!isAdded()) return;
		//清空之前加载的数据
		if(pageIndex == 1){
			productItemList.clear();
		}
		
		// Advances only on a non-empty page: 20 items on page 1 make it 2, while an empty page
		// leaves it, so the next foot refresh asks for the same page again.
		if(list != null && list.size() > 0){
			pageIndex ++;
		}
		
		if(list != null && list.size()>0)
		{
			// Items are appended only for types 1, 2 and 3; both branches add the same way.
			if("1".equals(rightListType)||"3".equals(rightListType))
			{
				productItemList.addAll(list);
			}
			else if("2".equals(rightListType))
			{
				productItemList.addAll(list);
			}
		}

		if(rightAdapter == null)
		{
			System.out.println(">>>>>rightListAdapter>>>>>"+rightAdapter);
			// A missing type falls back to the list layout "1".
			if(StringUtil.isNull(rightListType))
			{
				rightListType = "1";
			}
			
			if("1".equals(rightListType)||"3".equals(rightListType))
			{
				rightAdapter = new PinnedAdapter(getContext(),cartAnimImage,cartAnimLayout,productItemList, isRests, true);
				((PinnedAdapter)rightAdapter).setProductItemClickListener(new TakeawayProductBaseFragment.AdapterListener());
			}
			else if("2".equals(rightListType))
			{
				// The right list takes 7/9 of the screen and holds two columns. Example: width
				// 1080 gives 120 × 7 = 840, minus 30dp (90px at density 3) = 750, halved to 375.
				int itemWidth = ((((YYGYContants.screenWidth/9)*7) - PublicUtil.dip2px(30))/2);
				rightAdapter = new ShopProductFragmentRightNineAdapter(dynShopDetail,productItemList, true, itemWidth);
				((ShopProductFragmentRightNineAdapter)rightAdapter).setProductItemClickListener(new TakeawayProductBaseFragment.AdapterListener());
			}
			
			rightListView.setAdapter(rightAdapter);
		}
		else
		{
			System.out.println(">>>>>notifyDataSetChanged>>>>>");
			rightAdapter.notifyDataSetChanged();
		}
		
		// Tells the list footer whether more pages remain, e.g. 40 loaded of a count of 45.
		if (productItemList != null && productItemList.size() > 0) {
			rightListView.onFootNodata(totalCount, productItemList.size());
		} else {
			rightListView.onFootNodata(0, 0);
		}
	}
	
	/**
	 * Runs each request result on the thread that created it (initViews, on the UI thread). The
	 * result text is read from the "soresult" bundle key.
	 */
	class ResultHandler extends Handler {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			Bundle data = msg.getData();
			String resultStr = data.getString("soresult");
			switch (msg.what) {
			case WHAT_GET_SHOPTYPE:
				isLoading = false;
				isAddCarFinish = true;
				// An error marker or a failed check shows a retry screen whose reload repeats the
				// category request.
				if(WebServiceRequest.NO_DATA.equals(resultStr)||WebServiceRequest.WEB_ERROR.equals(resultStr)||!YYGYContants.checkResult(resultStr)){
			        load.showError(R.string.loadfail, true, false,"255");
					load.setInterfaceRef(new IReloadDataProgress() {
	                    @Override
	                    public void reloadData() {
	                    	load.show(R.string.loaddata, true, true,"255");
	                    	//重新加载商品的类型
	                    	getShopType(WHAT_GET_SHOPTYPE);
	                    }
	                });
				}else{
					load.hidden();
					categoryList = JsonParserDyn.parseItem2Vo(resultStr, new TypeToken<ArrayList<TakeawayCategoryVo>>(){}.getType(), "categoryList");
					
					// categoryList has just been replaced by a new parsed list, so the old adapter
					// is dropped and a new one built.
					leftAdapter = null;//新的分类列表需要新的adapter
					setupLeftAdapter();
					if(categoryList != null && categoryList.size() >0){
						// The first category becomes current and its page 1 is loaded, matching
						// the row selected in setupLeftAdapter.
						currentCategoryId = categoryList.get(0).getCategoryId();
						pageIndex = 1;
						//加载商品
						getProductListByType(WHAT_GET_PRODUCTLIST_BYTYPE, false, currentCategoryId, pageIndex, pageSize);
					}
				}
				break;
				
			case WHAT_GET_PRODUCTLIST_BYTYPE:
				isLoading = false;
				isAddCarFinish = true;
				listLoadProgress.hidden();
				rightListView.onHeadRefreshComplete();
				// On failure pageIndex is unchanged, so the retry asks for the same page again.
				if(WebServiceRequest.NO_DATA.equals(resultStr)||WebServiceRequest.WEB_ERROR.equals(resultStr)||!YYGYContants.checkResult(resultStr)){
			        load.showError(R.string.loadfail, true, false,"255");
					load.setInterfaceRef(new IReloadDataProgress() {
	                    @Override
	                    public void reloadData() {
	                    	load.show(R.string.loaddata, true, true,"255");
	                    	//重新加载某个类型下得商品
	                    	getProductListByType(WHAT_GET_PRODUCTLIST_BYTYPE, false, currentCategoryId, pageIndex, pageSize);
	                    }
	                });
				}else{
					//加载成功, 获取商品列表
					load.hidden();
					// From now on refreshCarNumberData may change counts.
					isDataLoaded = true;
					// "count" is the total number of products in the category, used later to
					// decide whether the footer shows more.
					totalCount = JsonParserDyn.parseJsonByNodeNameAsInt(resultStr, "count");
					ArrayList<TakeawayProductVo> productList = JsonParserDyn.parseItem2Vo(resultStr, new TypeToken<ArrayList<TakeawayProductVo>>(){}.getType(), "productList");
					showProductList(productList);
					
				}
				break;
			// Adding and deleting share one path, since both return the changed counts.
			case WHAT_ADD_SHOPCAR2:
			case WHAT_DELETE_SHOPCAR2:
				isAddCarFinish = true;
				if (YYGYContants.checkResult(resultStr)) {
					applyCartChange(resultStr);
					
					// The fly-to-cart animation plays only for an add click on a non-regular item
					// whose add button is known.
					if(isClickAdd&&!isRegular&&iv_add!=null){
						AddCartAnimation.AddToCart(iv_add, cartAnimImage, context , cartAnimLayout,1);
					}
					if (addCart4SupermarketSuccessListener != null) {
						addCart4SupermarketSuccessListener.addCart4SupermarketSuccess(resultStr);
					}
				}
				break;
				
			case GET_STANDARD_WHAT:
				if(WebServiceRequest.NO_DATA.equals(resultStr)||WebServiceRequest.WEB_ERROR.equals(resultStr)||!YYGYContants.checkResult(resultStr)){
					Toast.makeText(getContext(), "规格获取失败",Toast.LENGTH_SHORT).show();
				}else{
					load.hidden();
					isLoading = false;
					try {
						ArrayList<TakeawayStandardVo> standardList = JsonParserDyn.parseItem2Vo(resultStr, new TypeToken<ArrayList<TakeawayStandardVo>>(){}.getType(), "standardList");
						if(standardList != null && standardList.size() > 0){
							//初始化规格
							productItemList.get(positionAdd).setStandardList(standardList);
							//显示规格
							showPopupWindow(positionAdd);
							
						}
						else
						{
							Toast.makeText(getContext(), "暂无规格", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				break;
			}
		}
	}
	
	
	/**
	 * 更改handler的回调
	 * @param resultStr
	 */
	private void applyCartChange(String resultStr)
	{
		// Applies one cart change: each changed category gets the number sent back, and the one
		// changed product gets its new cart count. The first matching id ends each search.
		TakeawayShopCar4SupermarketVo vo = (TakeawayShopCar4SupermarketVo)JsonParserDyn.parseJson2Vo(resultStr, TakeawayShopCar4SupermarketVo.class);
		if(vo == null){
			return;
		}
		
		//修改数量
		ArrayList<TakeawayCategoryVo> changePoductCategoryList = vo.getChangePoductCategoryList();
		if(changePoductCategoryList != null && changePoductCategoryList.size() > 0){
			for (TakeawayCategoryVo changed : changePoductCategoryList) {
				for (TakeawayCategoryVo category : categoryList) {
					if (category.getCategoryId().equals(changed.getCategoryId()))
					{
						category.setCategoryNumber(changed.getCategoryNumber());
						System.out.println(">>>>>>找到分类>>>>>>>修改数量>>>>" + changed.getCategoryNumber());
						break;
					}
				}
			}
			leftAdapter.notifyDataSetChanged();
		}
		
		
		for (TakeawayProductVo product : productItemList) {
			if (product.getProductId().equals(vo.getChangePoductId()))
			{
				product.setShopCartCount(vo.getChangePoductShopCarNum());
				System.out.println(">>>>>>找到产品>>>>>>>修改数量>>>>" + vo.getChangePoductShopCarNum());
				break;
			}
		}
		rightAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 刷新购物车的数量
	 * @param resultStr
	 */
	@Override
	public void refreshCarNumberData(String resultStr, boolean isClear)
	{
		// Counts are left alone until the first product page has loaded.
		if(!isDataLoaded) return;
		System.out.println(">>>>刷新数量>>>"+resultStr);
		// Both branches clear first; without isClear the whole cart is then added back, so nothing
		// is counted twice.
		if(isClear)
		{
			clearCartCounts();
		}
		else
		{
			clearCartCounts();
			refreshCartCounts(resultStr);
		}
	}
	
	/**
	 * 刷新购物车上的计数
	 * @param resultStr
	 */
	private void refreshCartCounts(String resultStr)
	{
		if(StringUtil.isNull(resultStr)) return;
		System.out.println(">>>>>changeNumberByCarResult>>>>"+resultStr);
		
		// Only the first cart in "shoppingcartList" is used.
		ArrayList<TakeawayShopcartVo> shopCatList = JsonParserDyn.parseItem2Vo(resultStr, new TypeToken<ArrayList<TakeawayShopcartVo>>(){}.getType(), "shoppingcartList");
		if(shopCatList != null && shopCatList.size() >0){
			TakeawayShopcartVo shopCatVo = shopCatList.get(0);
			ArrayList<TakeawayShopcartProductVo> shopCatProductList = shopCatVo.getProductList();
			if(shopCatProductList != null && shopCatProductList.size() > 0){
				for (TakeawayShopcartProductVo shopCatProductVo : shopCatProductList) {
					//更改分类数量
					ArrayList<TakeawayCategoryVo> shopcatCategoryList = shopCatProductVo.getCategoryList();
					if(shopcatCategoryList != null && shopcatCategoryList.size() > 0){
						for (TakeawayCategoryVo shopcatCategoryVo : shopcatCategoryList) {
							for (TakeawayCategoryVo categoryVo : categoryList) {
								if(categoryVo.getCategoryId().equals(shopcatCategoryVo.getCategoryId())){
									// Adds to the category's current number when
									// StringUtil.isNotZero accepts it, e.g. "3" plus 2 gives "5";
									// otherwise the number is set to the cart amount.
									if(StringUtil.isNotZero(categoryVo.getCategoryNumber())){
										categoryVo.setCategoryNumber(""+(Integer.parseInt(categoryVo.getCategoryNumber()) + shopcatCategoryVo.getCategoryProductNum()));
									}else{
										categoryVo.setCategoryNumber("" + shopcatCategoryVo.getCategoryProductNum());
									}
									
									System.out.println(">>>>>>找到分类>>>>>>>修改数量>>>>" + shopcatCategoryVo.getCategoryProductNum());
								}
							}
						}
					}
					
					//更改总数量
					for (TakeawayProductVo productVo : productItemList) {
						if(productVo.getProductId().equals(shopCatProductVo.getProductId())){
							// Adds rather than sets, so a product with several cart entries adds
							// them up, e.g. 1 + 2 gives 3 after clearing reset it to 0.
							productVo.setShopCartCount(productVo.getShopCartCount() + Integer.parseInt(shopCatProductVo.getCount()));
							System.out.println(">>>>>>找到产品>>>>>>>修改数量>>>>" + shopCatProductVo.getCount());
						}
					}
				}
				//刷新数量
				leftAdapter.notifyDataSetChanged();
				rightAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * 清空各购物车计数
	 */
	private void clearCartCounts()
	{
		//更改分类数量
		for (TakeawayCategoryVo categoryVo : categoryList) {
			// Cleared to an empty string, not "0"; refreshCartCounts then sets such categories to
			// the cart amount instead of adding.
			categoryVo.setCategoryNumber("");
		}
		leftAdapter.notifyDataSetChanged();
		
		//更改总数量
		for (TakeawayProductVo productVo : productItemList) {
			productVo.setShopCartCount(0);
		}
		rightAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void changeProductInCarNumber(String resultStr) {
		System.out.println(">>>>刷新数量-精确刷新>>>");
    	// A blank result is ignored; otherwise only the changed product and its categories are
    	// updated.
    	if (StringUtil.isNotNull(resultStr)) {
    		applyCartChange(resultStr);
    	}
	}


	@Override
	public View getScrollableView() {
		// The enclosing scroll layout uses this list to decide when the inner list should scroll.
		return rightListView;
	}

	/**
	 * 控件点击监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//空白处点击	
		case R.id.takeaway_regular_pop_view_empty:
				// A tap on the blank area around the spec popup closes it.
				mPopWindow.dismiss();
			break;
		default:
			break;
		}
	}

}
