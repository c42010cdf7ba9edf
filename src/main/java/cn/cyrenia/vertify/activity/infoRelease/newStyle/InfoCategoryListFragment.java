/*
 * Shows one paged list of info-release entries inside a SmartRefreshLayout, fetching each page
 * from a web service and appending it to a RecyclerView. onCreateView reads the arguments bundle,
 * sets up the views and calls loadData, which chooses the category request or the recommendation
 * request by listType. Both requests reply through ResultHandler, which parses the "infoList"
 * field and passes it to showList. currentPage is shared state: showList clears the list when it
 * is 1 and advances it after each non-empty page, and ref resets it to 1 to reload.
 * getCurrentHeigh sets the RecyclerView height to the first row's height times the item count.
 */
package cn.cyrenia.vertify.activity.infoRelease.newStyle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseNewVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InfoCategoryListFragment extends Fragment implements OnLoadMoreListener {


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private String sourceId;
    private String categoryAppSubId;
    private String categoryId;
    private String searchType;

    private final String recListMethodName = "infoReleaseRecInfoList";
    /**
     * Message what code for recommendation requests; ResultHandler parses this code and
     * secMessageWhat the same way.
     */
    private final int recMessageWhat = 2;

    //加载具体分分类，自己分分类里面的
    private final String secListMethodName = "infoReleaseSecInfoList";
    private final int secMessageWhat = 1;

    public static final int LIST_TYPE_MAIN = 0;
    /**
     * listType comes from the "listType" argument, and a missing key reads as 0, which is
     * LIST_TYPE_MAIN.
     */
    public static final int LIST_TYPE_RECOM = 1;


    private int listType;
    private InfoCategoryListFragmentAdapter adapter;
    private ArrayList<InfoListBaseNewVo> infoList = new ArrayList<>();

    /**
     * One-based page number sent as currPage. It advances only when a page returns items, so after
     * an empty page the next load more asks for the same page again.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private ClientPersionInfo clientInfo;
    /**
     * Set to false at the end of onCreateView; ref checks it so that a type change arriving before
     * the view exists does not start a load.
     */
    public boolean isFirstInit = true;


    private Handler handler;

    private OnRecycleFragmentDataLoadFinish dataLoadListener;

    /**
     * The bundle starts empty; callers must add sourceId, categoryAppSubId, searchType, categoryId
     * and listType before the view is created, or the string fields read as null and the list is
     * the main type.
     */
    public static Fragment newInstance() {
        Fragment fragment = new InfoCategoryListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        clientInfo = new ClientPersionInfo(getContext());
        View rootView = inflater.inflate(R.layout.fragment_base, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // The handler must exist before loadData runs, because both requests post their replies to
        // it.
        handler = new ResultHandler();
        //下拉刷新不可用、
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        Bundle argsBundle = getArguments();
        sourceId = argsBundle.getString("sourceId");
        categoryAppSubId = argsBundle.getString("categoryAppSubId");
        searchType = argsBundle.getString("searchType");
        categoryId = argsBundle.getString("categoryId");
        // needScroll and needLoadMore default to true when the caller leaves them out.
        needScroll = argsBundle.getBoolean("needScroll", true);
        needLoadMore = argsBundle.getBoolean("needLoadMore", true);
        listType = argsBundle.getInt("listType");
        refreshLayout.setEnableAutoLoadMore(needLoadMore);
        recyclerView.setNestedScrollingEnabled(needScroll);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Any drag of the header closes it straight away, so the list grows only through
                // load more.
                if (isDragging) {
                    refreshLayout.closeHeaderOrFooter();
                }
            }

        });
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Cleared before the first load, so a ref call made after this point can trigger reloads.
        isFirstInit = false;

        loadData();

        return rootView;
    }
    /**
     * Any listType other than the two constants sends no request.
     */
    private void loadData(){
        if(listType==LIST_TYPE_MAIN){
            getCategoryInfoList(secMessageWhat);

        }else if(listType==LIST_TYPE_RECOM){
            getRecommendList(recMessageWhat);
        }
    }

    private boolean needScroll = true;

    private boolean needLoadMore = true;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }


    /**
     * Runs once per reply. Example: if page 1 returns 20 items, the list is cleared, holds 20
     * items and currentPage becomes 2. A null or empty page leaves currentPage as it is, but the
     * adapter is still refreshed and the listener is still called.
     */
    private void showList(ArrayList<InfoListBaseNewVo> list) {
        //刷新结束
        refreshLayout.finishLoadMore();
        if (currentPage == 1) {
            refreshLayout.setEnableLoadMore(true);
            infoList.clear();
        }
        if (list != null && list.size() > 0) {
            infoList.addAll(list);
            currentPage++;
        }
        if (adapter == null) {
            //这里处理类型
            boolean isAll = TextUtils.equals("0", categoryAppSubId);
            // The adapter keeps a reference to infoList itself, so the clear and addAll calls
            // above followed by notifyDataSetChanged are enough to update it.
            adapter = new InfoCategoryListFragmentAdapter(getContext(), infoList, isAll, listType);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new InfoCategoryListFragmentAdapter.OnItemClickListener() {

                @Override
                public void onClick(View view, int position) {
                    Intent intent = new Intent(getContext(), InfoReleaseDetail.class);
                    // The position indexes infoList, which is the same list the adapter displays.
                    intent.putExtra("infoReleaseId", infoList.get(position).getInfoReleaseId());
                    intent.putExtra("title", infoList.get(position).getCategoryName());
                    startActivity(intent);
                }
            });
            adapter.setOnItemComeFromClickListener(new InfoCategoryListFragmentAdapter.OnItemComeFromClickListener() {

                @Override
                public void onClick(int position) {
                    Intent intent = new Intent(getContext(), InfoSubCategorySourceList.class);
                    intent.putExtra("categoryAppSub", infoList.get(position).getCategoryAppSubId());
                    intent.putExtra("sourceId", infoList.get(position).getSourceId());
                    intent.putExtra("title", infoList.get(position).getCategoryName());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        if (dataLoadListener != null) {
            dataLoadListener.onDataLoadFinish();
        }
    }

    /**
     * Sends categoryAppSubId, while getRecommendList sends categoryId instead. Location goes as
     * "longitude,latitude" taken from the application's current values.
     */
    public void getCategoryInfoList(int messageWhat) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", HQCHApplication.CLIENT_FLAG);
        map.put("memberId", clientInfo.getUserId());
        map.put("sourceId", sourceId);
        map.put("categoryAppSubId", categoryAppSubId);
        map.put("currPage", currentPage);
        map.put("pageSize", pageSize);
        map.put("type", searchType);
        map.put("areaCode", HQCHApplication.adCode);
        map.put("location", HQCHApplication.currentLng + "," + HQCHApplication.currentLat);
        // The reply is expected back on handler under messageWhat, which ResultHandler switches
        // on.
        WebServicePool webServicePool = new WebServicePool(messageWhat,
                handler, "json",
                PublicUtil.map2Json(map), "http://ws.infoservice.example",
                YYGYContants.INFO_RELEASE_BASE, secListMethodName);
        webServicePool.doRequest(webServicePool);


    }

    public void getRecommendList(int messageWhat) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", HQCHApplication.CLIENT_FLAG);
        map.put("memberId", clientInfo.getUserId());
        map.put("sourceId", sourceId);
        map.put("categoryId", categoryId);
        map.put("currPage", currentPage);
        map.put("pageSize", pageSize);
        map.put("type", searchType);
        map.put("areaCode", HQCHApplication.adCode);
        map.put("location", HQCHApplication.currentLng + "," + HQCHApplication.currentLat);
        WebServicePool webServicePool = new WebServicePool(messageWhat,
                handler, "json",
                PublicUtil.map2Json(map), "http://ws.infoservice.example",
                YYGYContants.INFO_RELEASE_BASE, recListMethodName);
        webServicePool.doRequest(webServicePool);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Schedules the footer to close after 1500 ms even if no reply arrives; showList also
        // closes it when a reply comes.
        refreshLayout.finishLoadMore(1500);
        loadData();
    }

    private String lastAdCode = "";

    /**
     * 搜索类型或地区变化时，从第一页重新加载
     */
    public void ref(String type) {
        // By Java precedence && binds before ||. The list reloads when the view exists and the
        // type differs, or when the stored area code differs from the current one. Either way the
        // area code is recorded, paging restarts at 1 and the new type is kept.
        if ((!isFirstInit && !searchType.equals(type) || (lastAdCode != null && !lastAdCode.equals(HQCHApplication.adCode)))) {
            lastAdCode = HQCHApplication.adCode;
            currentPage = 1;
            searchType = type;
            loadData();
        }
    }

    /**
     * Returned unchanged while there is no adapter or no items.
     */
    int cachedHeight = 1;

    /**
     * 计算当前列表动态高度
     */

    public int getCurrentHeigh() {
        // Builds and binds a spare holder for position 0, then measures it at the RecyclerView's
        // width with unbounded height. The first row's height is used for every row; for example,
        // 120 px times 20 items gives 2400 px.
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            if (itemCount > 0) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(0));
                adapter.onBindViewHolder(holder, 0);

                int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                holder.itemView.measure(widthSpec, heightSpec);
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                cachedHeight = holder.itemView.getMeasuredHeight() * itemCount;
                // Replaces the RecyclerView's layout params with ones of that fixed height, so a
                // parent can show every row without the list scrolling itself.
                SmartRefreshLayout.LayoutParams rvParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cachedHeight);
                recyclerView.setLayoutParams(rvParams);
            }
            return cachedHeight;
        }
        return cachedHeight;
    }


    /**
     * Created in onCreateView on the main thread, so handleMessage and showList run on the main
     * thread, where views can be changed. Codes other than the two request codes are ignored.
     */
    class ResultHandler extends Handler {
        private ResultHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            ArrayList<InfoListBaseNewVo> list;
            String resultStr = bundle.getString("soresult");
            switch (msg.what) {
                case secMessageWhat:
                case recMessageWhat:
                    list = JsonParserDyn.parseItem2Vo(resultStr, new TypeToken<ArrayList<InfoListBaseNewVo>>() {
                    }.getType(), "infoList");
                    showList(list);

                    break;
            }
        }
    }


    /**
     * The listener is called at the end of every showList, including pages that came back empty.
     */
    public void setOnRecycleFragmentDataLoadFinish(OnRecycleFragmentDataLoadFinish dataLoadListener) {
        this.dataLoadListener = dataLoadListener;
    }

    /**
     * 具体数据加载成功
     */
    public interface OnRecycleFragmentDataLoadFinish {

        void onDataLoadFinish();
    }
}
