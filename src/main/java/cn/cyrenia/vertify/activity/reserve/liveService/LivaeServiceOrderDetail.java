/*
 * Life-service order detail screen. It reads the order id from the launching intent, shows a
 * loading indicator and requests the order from the web service. ResultHandler either binds the
 * parsed order into text fields and a status-track list, or shows an error state whose retry
 * callback shows loading again and repeats the same request.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveserviceStateTrackAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 生活服务订单详情
 */
public class LivaeServiceOrderDetail extends AppBaseAct {

    private LoadDataProgress loadProgress;
    /**
     * The Handler is created during field initialization, on the thread that builds the activity,
     * so replies are handled on the main looper where views can be updated.
     */
    private ResultHandler resultHandler = new ResultHandler();

    private final int ORDER_DETAIL_REQUEST = 1;
    private final String orderDetailName = "liveServiceOrderDetail";

    /**
     * Set once from the orderId intent extra and sent unchanged with every request, retries
     * included.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveservice_order_detail);
        HQCHApplication.addActivity(this);

        orderId = getIntent().getStringExtra("orderId");
        loadProgress = findViewById(R.id.wid_loaddata);
        loadProgress.show(R.string.loaddata);
        requestOrderDetail();
    }

    /**
     * 订单详情
     */
    private void requestOrderDetail() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", HQCHApplication.CLIENT_FLAG);
        // The member id comes from the stored user info. It is sent as-is, even when no user is
        // stored.
        paramsMap.put("memberId", getInfo().getUserId());
        paramsMap.put("orderId", orderId);
        WebServicePool webservice = new WebServicePool(ORDER_DETAIL_REQUEST, resultHandler, "json", map2Json(paramsMap), "http://ws.example", YYGYContants.LIVESERVICE_BASE, orderDetailName);
        webservice.doRequest(webservice);
    }

    /**
     * The service name and spec are joined with a tab, and so are the contact person and phone.
     * The price gets the currency flag as a prefix: a price of 30 shows moneyFlag followed by 30.
     * The order's status list backs the track ListView through its adapter.
     */
    private void bindOrder(LiveServiceOrderVo order) {
        ((TextView) findViewById(R.id.liveservice_order_detail_tv_service)).setText(order.getServiceName() + "\t" + order.getRegularStr());
        ((TextView) findViewById(R.id.liveservice_order_detail_tv_price)).setText(YYGYContants.moneyFlag + order.getPrice());
        ((TextView) findViewById(R.id.liveservice_order_detail_tv_contact)).setText(order.getContactPerson() + "\t" + order.getContactPhone());
        ((TextView) findViewById(R.id.liveservice_order_detail_tv_address)).setText(order.getAddressName());
        ((ListView) findViewById(R.id.liveservice_order_detail_lv_track)).setAdapter(new LiveserviceStateTrackAdapter(this, order.getStatusList()));
    }

    class ResultHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = msg.getData().getString("soresult");
            // Three failure cases share one path: the no-data marker, the network-error marker, or
            // a reply rejected by YYGYContants.checkResult. The markers are compared as
            // constant.equals(result), so a null result does not throw on those two checks.
            if (WebServiceRequest.NO_DATA.equals(result)
                    || WebServiceRequest.WEB_ERROR.equals(result)
                    || !YYGYContants.checkResult(result)) {
                loadProgress.showError(R.string.loadfail, true, false, "255");
                // The retry callback is set again on each failure. It re-shows the loader and
                // calls requestOrderDetail, so each retry comes back through this same handler.
                loadProgress.setInterfaceRef(new IReloadDataProgress() {

                    @Override
                    public void reloadData() {
                        loadProgress.show(R.string.loaddata, true, true, "255");
                        requestOrderDetail();
                    }
                });
            } else {
                loadProgress.hidden();
                // The loader is hidden before binding. Parsing and binding then run on the main
                // thread, inside the handler.
                bindOrder(JsonParserUtil.parseJson2Vo(result, LiveServiceOrderVo.class));
            }
        }
    }
}
