/*
 * Shows one takeaway shop. onCreate reads the shop id from the intent, binds the header views and
 * sends a detail request, and the reply comes back through ResultHandler. A successful detail
 * reply fills in the shop name, the closed notice and the cart badge. It then creates the
 * supermarket-style product fragment, hands it the root layout and the cart icon for the
 * add-to-cart animation, and registers this activity as its cart listener. After that the badge
 * stays current in two ways: the fragment reports each add or remove through
 * addCart4SupermarketSuccess, and returning to the screen triggers a cart request whose reply
 * updates both the fragment and the badge.
 */
package cn.cyrenia.vertify.activity.take_away;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.takeaway.TakeawayShopDetailVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayShopcartVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableLayout;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 外卖店铺详情：商品分类与商品（超市样式），购物车数量
 */
public class TakeawayShopDetail extends AppBaseAct implements View.OnClickListener,
        TakeawayProductBaseFragment.onAddCart4SupermarketSuccessListener {

    /**
     * Shop id from the "shopId" intent extra; it is sent with both requests and passed to the
     * product fragment.
     */
    private String shopId;
    private RelativeLayout rl_root;// 加入购物车动画的根布局
    private ScrollableLayout scrollableLayout;
    private RelativeLayout rl_topmenu;
    private Button btn_back;
    private TextView tv_shopName;
    private TextView tv_rest;// 打烊提示
    private ImageView iv_cart;// 购物车图标，加入购物车动画的终点
    private TextView tv_cartNum;// 购物车数量
    private LoadDataProgress load;
    /**
     * Null until the first successful detail reply; the cart reply and onRestart both rely on it
     * being set.
     */
    private TakeawayProductSupermarketFragment productFragment;
    /**
     * Receives both web replies; the message's what value (WHAT_DETAIL or WHAT_CART) tells them
     * apart.
     */
    private ResultHandler handler;

    /**
     * Request codes passed to WebServicePool and switched on in ResultHandler, so each reply is
     * routed to its own branch.
     */
    private final int WHAT_DETAIL = 1;
    private final int WHAT_CART = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.takeaway_shop_detail_layout);
        shopId = getIntent().getStringExtra("shopId");

        rl_root = findViewById(R.id.takeaway_shop_detail_rl_root);
        scrollableLayout = findViewById(R.id.takeaway_shop_detail_scrollable);
        rl_topmenu = findViewById(R.id.takeaway_shop_detail_rl_topmenu);
        btn_back = findViewById(R.id.takeaway_shop_detail_btn_back);
        tv_shopName = findViewById(R.id.takeaway_shop_detail_tv_shopname);
        tv_rest = findViewById(R.id.takeaway_shop_detail_tv_rest);
        iv_cart = findViewById(R.id.takeaway_shop_detail_iv_cart);
        tv_cartNum = findViewById(R.id.takeaway_shop_detail_tv_cartnum);
        load = findViewById(R.id.wid_loaddata);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_topmenu);
        setTopMenuViewColor();
        btn_back.setOnClickListener(this);
        iv_cart.setOnClickListener(this);
        // Created before requestDetail below, because the handler is passed into the request and
        // receives its reply.
        handler = new ResultHandler();

        // The loader stays up until the detail reply arrives; a failed reply turns it into an
        // error view with a retry.
        load.show(R.string.loaddata);
        requestDetail();
    }

    @Override
    public void setTopMenuViewColor() {
        FunctionPublic.setTextColorFromRootView(rl_topmenu);
        FunctionPublic.setButtonBg(mContext, btn_back, R.drawable.t_back_new, R.drawable.black_back);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从购物车、商品详情或登录返回，刷新购物车数量
        if (productFragment != null) {
            requestCart();
        }
    }

    /**
     * 商家详情
     */
    private void requestDetail() {
        // Sends the same appId, memberId and shopId as requestCart; only the request code and the
        // service method differ.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", getInfo().getUserId());
        params.put("shopId", shopId);
        WebServicePool wp = new WebServicePool(WHAT_DETAIL, handler, "json", map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, "takeawayProductList2");
        wp.doRequest(wp);
    }

    /**
     * 本店的购物车
     */
    private void requestCart() {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", getInfo().getUserId());
        params.put("shopId", shopId);
        WebServicePool wp = new WebServicePool(WHAT_CART, handler, "json", map2Json(params), "http://ws.takeaway.example",
                YYGYContants.TAKEAWAY_BASE, "getTakeawayShoppingcart");
        wp.doRequest(wp);
    }

    /**
     * The badge shows the text only when StringUtil.isNotZero accepts it, so a count of "0" from
     * an emptied cart hides it.
     */
    private void showCartNum(String count) {
        tv_cartNum.setText(count);
        tv_cartNum.setVisibility(StringUtil.isNotZero(count) ? View.VISIBLE : View.GONE);
    }

    /**
     * 超市商品加入/移除购物车成功
     */
    @Override
    public void addCart4SupermarketSuccess(String resultJson) {
        // Reads the shoppingcartCount node from the fragment's add/remove reply, so the badge
        // follows every change without a separate cart request.
        showCartNum(JsonParserDyn.getStringByNodeName(resultJson, "shoppingcartCount"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.takeaway_shop_detail_btn_back:
                finish();
                break;
            case R.id.takeaway_shop_detail_iv_cart:
                // Leaving for the cart and coming back runs onRestart, which refreshes the badge.
                startActivity(new Intent(mContext, TakeawayShoppingCart.class));
                break;
            default:
                break;
        }
    }

    class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both replies carry their raw JSON under the "soresult" key of the message data.
            String resultStr = msg.getData().getString("soresult");
            switch (msg.what) {
                case WHAT_DETAIL:
                    // On failure nothing below runs; the retry callback shows the loader again and
                    // repeats requestDetail.
                    if (!YYGYContants.checkResult(resultStr)) {
                        load.showError(R.string.loadfail, true, false, "255");
                        load.setInterfaceRef(new IReloadDataProgress() {
                            @Override
                            public void reloadData() {
                                load.show(R.string.loaddata, true, true, "255");
                                requestDetail();
                            }
                        });
                        return;
                    }
                    load.hidden();
                    TakeawayShopDetailVo vo = (TakeawayShopDetailVo) JsonParserDyn.parseJson2Vo(resultStr, TakeawayShopDetailVo.class);
                    tv_shopName.setText(vo.getShopName());
                    // The closed notice shows only when isRest is exactly "1"; any other value,
                    // including null, hides it.
                    tv_rest.setVisibility("1".equals(vo.getIsRest()) ? View.VISIBLE : View.GONE);
                    showCartNum(vo.getShoppingcartCount());
                    // 右侧商品以列表显示
                    productFragment = TakeawayProductSupermarketFragment.newInstance(scrollableLayout, TakeawayShopDetail.this,
                            "1", vo.getLogoUrl(), vo.getIsRest(), rl_root, iv_cart, shopId);
                    productFragment.setAddCart4SupermarketSuccessListener(TakeawayShopDetail.this);
                    // commitAllowingStateLoss lets the replace go through even if the reply
                    // arrives after the activity's state has been saved.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.takeaway_shop_detail_fra_product, productFragment).commitAllowingStateLoss();
                    break;
                case WHAT_CART:
                    // A failed cart reply is ignored, so the badge and the fragment stay as they
                    // were.
                    if (YYGYContants.checkResult(resultStr)) {
                        ArrayList<TakeawayShopcartVo> cartList = JsonParserDyn.parseItem2Vo(resultStr,
                                new TypeToken<ArrayList<TakeawayShopcartVo>>() {}.getType(), "shoppingcartList");
                        // A null or empty shoppingcartList counts as an emptied cart: the fragment
                        // is told to clear and the badge gets "0", which hides it. Otherwise the
                        // badge shows the first entry's totalCount; for example, one entry with
                        // totalCount "4" shows 4.
                        boolean isClear = cartList == null || cartList.isEmpty();
                        productFragment.refreshCarNumberData(resultStr, isClear);
                        showCartNum(isClear ? "0" : cartList.get(0).getTotalCount());
                    }
                    break;
            }
        }
    }
}
