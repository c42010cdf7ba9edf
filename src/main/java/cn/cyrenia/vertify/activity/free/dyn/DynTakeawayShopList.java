/*
 * Lists takeaway shops for a label and sub-label as tappable rows inside a vertical LinearLayout,
 * and the page drives it through the ISelfViewDyn callbacks. initData and onRefresh send the same
 * web-service request and differ only in the what code (2 or 3). That code comes back on the
 * message to the shared ShopListHandler, which hands it to the load-end listener. When checkResult
 * passes, the shop list is parsed from the shopList field and all rows are rebuilt. Otherwise only
 * the failure is reported, and the rows already shown stay in place.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayShopDetailVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.activity.take_away.TakeawayShopDetail;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 外卖入驻列表：按标签（有子标签时按子标签）列出外卖商家（图标、名称、公告），点击打开商家
 */
public class DynTakeawayShopList extends LinearLayout implements ISelfViewDyn {

    /**
     * Kept for inflating rows and for starting the shop detail activity from a row click.
     */
    private Context context;
    private String label;
    private String subLabel;
    /**
     * Set only by setLoadendListener and may stay null, so the handler checks it before each
     * callback.
     */
    private ILoadDataEndListener loadEndListener;
    /**
     * As a plain Handler created with the view, it binds to the looper of the thread that builds
     * the view, so replies are handled on that thread, where touching the rows is allowed.
     */
    private ShopListHandler handler = new ShopListHandler();

    /**
     * Only stores the label pair; no request is sent here, so the page must call initData before
     * anything is shown.
     */
    public DynTakeawayShopList(FreeAct freeAct, Context context, FreePageVo pageVo, String label, String subLabel, String showContentType, int productShowType) {
        super(context);
        this.context = context;
        this.label = label;
        this.subLabel = subLabel;
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
    }

    /**
     * 获取标签下的外卖商家
     *
     * @param what 2 首次加载 3 刷新
     */
    private void requestShopList(int what) {
        // Both labels are sent as given, null included; map2Json turns the appId, label and
        // subLabel keys into the request body.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("label", label);
        params.put("subLabel", subLabel);
        // The what code travels with the request and comes back as msg.what, which is how the
        // listener tells a first load (2) from a refresh (3).
        WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, "getTakeawayLabelShopList");
        pool.doRequest(pool);
    }

    private void showShops(ArrayList<TakeawayShopDetailVo> shops) {
        // Drops every previous row first, so a refresh replaces the list rather than appending to
        // it.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (final TakeawayShopDetailVo shop : shops) {
            // Inflating with this as the parent but attachToRoot false gives the row LinearLayout
            // params without attaching it; addView below attaches it.
            View row = inflater.inflate(R.layout.dyn_item_row, this, false);
            ((RemoteImageView) row.findViewById(R.id.dyn_item_pic)).setImageUrl(shop.getLogoUrl());
            ((TextView) row.findViewById(R.id.dyn_item_title)).setText(shop.getShopName());
            ((TextView) row.findViewById(R.id.dyn_item_sub)).setText(shop.getNotice());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TakeawayShopDetail.class);
                    intent.putExtra("shopId", shop.getShopId());
                    context.startActivity(intent);
                }
            });
            addView(row);
        }
    }

    @Override
    public void initData() {
        requestShopList(2);
    }

    @Override
    public void onRefresh() {
        requestShopList(3);
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public void setLoadendListener(ILoadDataEndListener loadEndListener) {
        this.loadEndListener = loadEndListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean isOnMethod() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    class ShopListHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The reply text is read from the soresult key of the message bundle.
            String result = msg.getData().getString("soresult");
            if (YYGYContants.checkResult(result)) {
                // parseItem2Vo gets the ArrayList element type through a TypeToken, together with
                // the shopList field name.
                showShops(JsonParserDyn.<ArrayList<TakeawayShopDetailVo>>parseItem2Vo(result,
                        new TypeToken<ArrayList<TakeawayShopDetailVo>>() {}.getType(), "shopList"));
                // The success callback runs after the rows are rebuilt and passes back the
                // original what code.
                if (loadEndListener != null) loadEndListener.onLoadSuccess(msg.what);
            } else if (loadEndListener != null) {
                loadEndListener.onLoadFail(msg.what);
            }
        }
    }
}
