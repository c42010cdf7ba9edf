/*
 * Booking confirmation for a life service. onCreate shows the service, type and price passed in
 * the intent, loads the member's saved addresses, and sets up an address editor whose location
 * field can search POIs in the user's selected city. Confirming either saves the typed address
 * first and then books with the address id the server returns, or books directly with the checked
 * saved address. All four web calls go through request() and one ResultHandler keyed by request
 * code. A successful booking opens the order detail screen with the new order id and closes this
 * one.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.MyAddressAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.PoiSearchAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

/**
 * 生活服务预约确认
 */
public class LiveserviceReservationsSure extends AppBaseAct implements View.OnClickListener,
        MyAddressAdapter.LiveServiceAddressListener, OnGetPoiSearchResultListener {

    private ListView addressListView;
    private ListView poiListView;
    private EditText contactEdit;
    private EditText phoneEdit;
    private EditText locationEdit;
    private MyAddressAdapter addressAdapter;
    private PoiSearchAdapter poiAdapter;
    private PoiSearch poiSearch;
    private ResultHandler resultHandler = new ResultHandler();
    /**
     * The address adapter is given this same list. It is changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<MyAddressListInfroVo> addressList = new ArrayList<MyAddressListInfroVo>();

    /**
     * Each request code pairs with a web method name. The codes are constant ints, so
     * ResultHandler can switch on them.
     */
    private final int ADDRESS_LIST_REQUEST = 1;
    private final String addressListName = "liveServiceAddressList";
    private final int SAVE_ADDRESS_REQUEST = 2;
    private final String saveAddressName = "liveServiceSaveAddress";
    private final int DELETE_ADDRESS_REQUEST = 3;
    private final String deleteAddressName = "liveServiceDeleteAddress";
    private final int RESERVATION_REQUEST = 4;
    private final String reservationName = "liveServiceReservation";

    private String serviceId, standardId, serviceType, shopId;
    /**
     * Null until an address's edit action is tapped. From then on it is sent as addressId with
     * every later save, so the save targets that address.
     */
    private String editAddressId;//正在编辑的地址
    /**
     * Held until the delete reply arrives so the same object can be removed from addressList. A
     * second delete tapped before the reply replaces it.
     */
    private MyAddressListInfroVo deleteAddress;//正在删除的地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveservice_reservations_sure);
        HQCHApplication.addActivity(this);

        Intent intent = getIntent();
        serviceId = intent.getStringExtra("serviceId");
        standardId = intent.getStringExtra("standardId");
        serviceType = intent.getStringExtra("serviceType");
        // The displayed fields come straight from intent extras. A serviceType of "1" picks the
        // home-service label, and any other value, null included, picks the in-shop label. The
        // price is shown after the currency flag.
        shopId = intent.getStringExtra("shopId");
        ((TextView) findViewById(R.id.liveservice_reservations_tv_service)).setText(intent.getStringExtra("regularStr"));
        ((TextView) findViewById(R.id.liveservice_reservations_tv_type)).setText(
                "1".equals(serviceType) ? R.string.liveservice_type_home : R.string.liveservice_type_shop);
        ((TextView) findViewById(R.id.liveservice_reservations_tv_price)).setText(YYGYContants.moneyFlag + intent.getStringExtra("price"));

        addressListView = findViewById(R.id.liveservice_reservations_lv_address);
        poiListView = findViewById(R.id.liveservice_reservations_lv_poi);
        contactEdit = findViewById(R.id.liveservice_reservations_et_contact);
        phoneEdit = findViewById(R.id.liveservice_reservations_et_phone);
        locationEdit = findViewById(R.id.liveservice_reservations_et_location);
        Button sureButton = findViewById(R.id.liveservice_reservations_btn_sure);
        // The confirm button takes the app's personal-center top color.
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, sureButton);
        sureButton.setOnClickListener(this);

        addressAdapter = new MyAddressAdapter(this, addressList, Integer.MAX_VALUE);//全部显示
        addressAdapter.setListener(this);
        addressListView.setAdapter(addressAdapter);

        poiAdapter = new PoiSearchAdapter(this, new ArrayList<PoiInfo>());
        poiListView.setAdapter(poiAdapter);
        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion copies only the POI's name into the location field, then
                // hides the suggestion list.
                locationEdit.setText(((PoiInfo) poiAdapter.getItem(position)).name);
                poiListView.setVisibility(View.GONE);
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // Search runs only on the keyboard's search action. Returning true consumes that action,
        // while other actions return false so default handling still happens.
        locationEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search uses the city name selected in the app helper and the field text
                    // as the keyword. Results arrive later in onGetPoiResult.
                    poiSearch.searchInCity(new PoiCitySearchOption()
                            .city(HQCHApplication.mHelper.getUserSelectCityName())
                            .keyword(locationEdit.getText().toString()));
                    return true;
                }
                return false;
            }
        });

        request(ADDRESS_LIST_REQUEST, addressListName, memberParams());
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Any result makes the suggestion list visible, whatever number of POIs it holds.
        poiAdapter.addObject(result.getAllPoi());
        poiListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLiveServiceEditClick(int position) {
        // Editing fills the three fields from the saved address and remembers its id, so the next
        // confirm saves over that address before booking.
        MyAddressListInfroVo address = addressList.get(position);
        editAddressId = address.getAddressId();
        contactEdit.setText(address.getContactPerson());
        phoneEdit.setText(address.getContactPhone());
        locationEdit.setText(address.getAddressName());
    }

    @Override
    public void setLiveServiceDelClick(int position) {
        // Delete is requested at once, with no confirmation. The row is removed locally only after
        // a successful reply.
        deleteAddress = addressList.get(position);
        Map<String, Object> paramsMap = memberParams();
        paramsMap.put("addressId", deleteAddress.getAddressId());
        request(DELETE_ADDRESS_REQUEST, deleteAddressName, paramsMap);
    }

    @Override
    public void onClick(View v) {
        // Confirm checks in order. If all three fields are filled, it saves the address and then
        // books. Otherwise, if a saved row is checked, it books with that row. Otherwise it
        // prompts. For example, with contact and phone filled, location empty and row 2 checked,
        // it books with row 2's address id.
        String contact = contactEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String location = locationEdit.getText().toString();
        // ListView returns INVALID_POSITION here unless it is in single choice mode with a row
        // checked.
        int checked = addressListView.getCheckedItemPosition();
        if (StringUtil.isNotNull(contact) && StringUtil.isNotNull(phone) && StringUtil.isNotNull(location)) {
            //填写的地址先存为会员地址
            Map<String, Object> paramsMap = memberParams();
            // addressId is null for a new address, or holds the id of the address chosen for
            // editing.
            paramsMap.put("addressId", editAddressId);
            paramsMap.put("contactPerson", contact);
            paramsMap.put("contactPhone", phone);
            paramsMap.put("addressName", location);
            request(SAVE_ADDRESS_REQUEST, saveAddressName, paramsMap);
        } else if (checked != ListView.INVALID_POSITION) {
            requestReservation(addressList.get(checked).getAddressId());
        } else {
            initToast("请选择或填写服务地址");
        }
    }

    private void requestReservation(String addressId) {
        Map<String, Object> paramsMap = memberParams();
        paramsMap.put("serviceId", serviceId);
        paramsMap.put("standardId", standardId);
        paramsMap.put("serviceType", serviceType);
        paramsMap.put("shopId", shopId);
        paramsMap.put("addressId", addressId);
        request(RESERVATION_REQUEST, reservationName, paramsMap);
    }

    /**
     * Base parameters for every call are the app id and the stored member id. Each call returns a
     * fresh map, so callers can add their own keys safely.
     */
    private Map<String, Object> memberParams() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", HQCHApplication.CLIENT_FLAG);
        paramsMap.put("memberId", getInfo().getUserId());
        return paramsMap;
    }

    /**
     * All calls use the same service base and handler. The handler tells the replies apart by
     * comparing msg.what against these request codes.
     */
    private void request(int requestCode, String methodName, Map<String, Object> paramsMap) {
        WebServicePool webservice = new WebServicePool(requestCode, resultHandler, "json", map2Json(paramsMap), "http://ws.example", YYGYContants.LIVESERVICE_BASE, methodName);
        webservice.doRequest(webservice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the POI search created in onCreate, together with its listener registration.
        poiSearch.destroy();
    }

    class ResultHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = msg.getData().getString("soresult");
            switch (msg.what) {
                case ADDRESS_LIST_REQUEST:
                    // A failed address-list load shows nothing, and the list stays empty. This
                    // case uses YYGYContants.checkResult rather than the inherited checkResult
                    // with messages.
                    if (YYGYContants.checkResult(result)) {
                        addressList.addAll((ArrayList<MyAddressListInfroVo>) JsonParserUtil.parseJson2List(result,
                                new TypeToken<ArrayList<MyAddressListInfroVo>>() { }.getType(), "addressList"));
                        addressAdapter.notifyDataSetChanged();
                    }
                    break;
                case DELETE_ADDRESS_REQUEST:
                    if (checkResult(result, "删除失败", "删除成功")) {
                        // The stored object is removed by equality. clearChoices then drops the
                        // checked position, which would otherwise point at a shifted row after the
                        // removal.
                        addressList.remove(deleteAddress);
                        addressListView.clearChoices();
                        addressAdapter.notifyDataSetChanged();
                    }
                    break;
                case SAVE_ADDRESS_REQUEST:
                    if (checkResult(result, "地址保存失败", "地址已保存")) {
                        // This is a chained step. The new address id is read from the addressId
                        // node of the reply, and a successful save always goes on to a booking
                        // request.
                        requestReservation(JsonParserDyn.getStringByNodeName(result, "addressId"));
                    }
                    break;
                case RESERVATION_REQUEST:
                    if (checkResult(result, "预约失败", "预约成功")) {
                        // On booking success the order detail screen opens with the returned
                        // orderId, and this screen finishes so back does not return to the form.
                        Intent intent = new Intent(mContext, LivaeServiceOrderDetail.class);
                        intent.putExtra("orderId", JsonParserDyn.getStringByNodeName(result, "orderId"));
                        startActivity(intent);
                        finish();
                    }
                    break;
            }
        }
    }
}
