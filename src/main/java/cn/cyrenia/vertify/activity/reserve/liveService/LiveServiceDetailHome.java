/*
 * Shop home for a life-service shop. It lists the shop's services in a ListView backed by an
 * adapter over a shared list. onCreate reads the shop id, wires the adapter and item clicks, then
 * requests the list. ResultHandler appends the parsed services and refreshes the adapter, or shows
 * an error state whose retry repeats the request. Tapping a row opens LiveServiceDetail with that
 * service's id.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.ShopDetaiInfoVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.ShopDetailAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 生活服务店铺首页
 */
public class LiveServiceDetailHome extends AppBaseAct implements AdapterView.OnItemClickListener {

    private ListView serviceListView;
    private LoadDataProgress loadProgress;
    private ShopDetailAdapter adapter;
    /**
     * The adapter is given this same list instance. It has to be changed in place, as with addAll,
     * and followed by notifyDataSetChanged, never reassigned.
     */
    private ArrayList<ShopDetaiInfoVo> serviceList = new ArrayList<ShopDetaiInfoVo>();
    private ResultHandler resultHandler = new ResultHandler();

    private final int SERVICE_LIST_REQUEST = 1;
    private final String serviceListName = "liveServiceShopServiceList";

    /**
     * Taken from the shopId intent extra. It is the only request parameter besides appId.
     */
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveservice_detail_home);
        HQCHApplication.addActivity(this);

        shopId = getIntent().getStringExtra("shopId");
        serviceListView = findViewById(R.id.liveservice_detail_home_listview);
        loadProgress = findViewById(R.id.wid_loaddata);
        adapter = new ShopDetailAdapter(this, serviceList);
        serviceListView.setAdapter(adapter);
        serviceListView.setOnItemClickListener(this);
        loadProgress.show(R.string.loaddata);
        requestServiceList();
    }

    /**
     * 店铺的服务
     */
    private void requestServiceList() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", HQCHApplication.CLIENT_FLAG);
        paramsMap.put("shopId", shopId);
        WebServicePool webservice = new WebServicePool(SERVICE_LIST_REQUEST, resultHandler, "json", map2Json(paramsMap), "http://ws.example", YYGYContants.LIVESERVICE_BASE, serviceListName);
        webservice.doRequest(webservice);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, LiveServiceDetail.class);
        // The position indexes serviceList directly, which works because no header views are added
        // to the list.
        intent.putExtra("serviceId", serviceList.get(position).getServiceId());
        startActivity(intent);
    }

    class ResultHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = msg.getData().getString("soresult");
            if (WebServiceRequest.NO_DATA.equals(result)
                    || WebServiceRequest.WEB_ERROR.equals(result)
                    || !YYGYContants.checkResult(result)) {
                // Failure handling is the same as on the order detail screen: no data, a network
                // error or a failed check all show the error view, and retry calls
                // requestServiceList again.
                loadProgress.showError(R.string.loadfail, true, false, "255");
                loadProgress.setInterfaceRef(new IReloadDataProgress() {

                    @Override
                    public void reloadData() {
                        loadProgress.show(R.string.loaddata, true, true, "255");
                        requestServiceList();
                    }
                });
            } else {
                loadProgress.hidden();
                // Services are parsed from the serviceList node and appended. Rows are only added
                // on success, so a failed attempt followed by a successful retry adds each service
                // once.
                ArrayList<ShopDetaiInfoVo> list = (ArrayList<ShopDetaiInfoVo>) JsonParserUtil.parseJson2List(result,
                        new TypeToken<ArrayList<ShopDetaiInfoVo>>() { }.getType(), "serviceList");
                serviceList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
