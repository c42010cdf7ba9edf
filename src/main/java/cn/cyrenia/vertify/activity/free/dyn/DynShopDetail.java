/*
 * Shop card that starts empty and fills itself from the network: initData and onRefresh request
 * the shop detail for groupId, tagging the request 2 or 3, and ShopHandler turns the reply into
 * the icon, name, notice, address and opening hours. The tag reaches the handler as msg.what,
 * which is how the load-end listener learns whether a first load or a refresh succeeded or failed.
 * Tapping anywhere on the card opens NewShopAct for the same groupId, even before any data has
 * arrived.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.free.DynShopDetailVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺详情的自定义按钮：显示店铺（图标、名称、公告、地址、营业时间），点击打开店铺（动态id）
 */
public class DynShopDetail extends LinearLayout implements ISelfViewDyn {

    private Context context;
    private String groupId;
    private ILoadDataEndListener loadEndListener;
    /**
     * Created while this view is constructed, so it binds to that thread's looper, normally the UI
     * thread, and replies may rebuild the child views.
     */
    private ShopHandler handler = new ShopHandler();

    public DynShopDetail(FreeAct freeAct, Context context, String groupId, ScrollView parentScrollView, boolean b1, boolean b2) {
        super(context);
        this.context = context;
        this.groupId = groupId;
        // init only sets orientation and the click listener; nothing is requested until initData
        // or onRefresh is called.
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewShopAct.class);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 获取店铺详情
     *
     * @param what 2 首次加载 3 刷新
     */
    private void requestShopDetail(int what) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("groupId", groupId);
        // The what value, 2 or 3, goes to the pool together with the handler; ShopHandler passes
        // msg.what on unchanged to the listener.
        WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.UPDATA_BUSINESS, "getShopDetail");
        pool.doRequest(pool);
    }

    private void showShop(DynShopDetailVo vo) {
        // Clears earlier content first, so a refresh replaces the card instead of appending a
        // second copy.
        removeAllViews();
        View row = LayoutInflater.from(context).inflate(R.layout.dyn_item_row, this, false);
        ((RemoteImageView) row.findViewById(R.id.dyn_item_pic)).setImageUrl(vo.getShopIcon());
        ((TextView) row.findViewById(R.id.dyn_item_title)).setText(vo.getShopName());
        ((TextView) row.findViewById(R.id.dyn_item_sub)).setText(vo.getShopNotice());
        addView(row);
        // Address and opening hours each get a padded text view below the row, in that order.
        for (String text : new String[]{vo.getShopAddress(), vo.getOpenHour()}) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setPadding(PublicUtil.dip2px(8), 0, PublicUtil.dip2px(8), PublicUtil.dip2px(4));
            addView(textView);
        }
    }

    @Override
    public void initData() {
        // 2 marks a first load, matching the listener code named in ISelfViewDyn.
        requestShopDetail(2);
    }

    @Override
    public void onRefresh() {
        // 3 marks a refresh.
        requestShopDetail(3);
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

    class ShopHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            String result = msg.getData().getString("soresult");
            // On success the card is rebuilt before the listener hears of it; with no listener set
            // the result is only displayed.
            if (YYGYContants.checkResult(result)) {
                showShop((DynShopDetailVo) JsonParserDyn.parseJson2Vo(result, DynShopDetailVo.class));
                if (loadEndListener != null) loadEndListener.onLoadSuccess(msg.what);
            } else if (loadEndListener != null) {
                // On failure the content stays as it was: empty after a failed first load, the
                // previous shop after a failed refresh.
                loadEndListener.onLoadFail(msg.what);
            }
        }
    }
}
