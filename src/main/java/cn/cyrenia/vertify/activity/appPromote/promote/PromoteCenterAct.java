/*
 * The promoter centre screen. onCreate binds views, styles the top bar and registers clicks, then
 * shows a loading overlay and asks a web service for the member's centre data. The reply comes
 * back to CenterHandler on the main thread. On failure it shows an error with a retry that repeats
 * the same request. On success it stores the parsed PromoteCenterVo and its recommended products
 * and fills the page with showCenter. The FAQ and product clicks use that stored data and do
 * nothing before it arrives.
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.PromoteCenterVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.appPromote.PromoteProductList;
import cn.cyrenia.vertify.activity.appPromote.PromoteWebView;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 推广员中心
 */
public class PromoteCenterAct extends AppBaseAct implements View.OnClickListener {

    @Bind(R.id.topmenu_btn_back)
    Button topmenu_btn_back;
    @Bind(R.id.topmenu_rel_root)
    RelativeLayout topmenu_rel_bg;
    @Bind(R.id.topmenu_tv_title)
    TextView topmenu_tv_title;

    @Bind(R.id.promote_center_fra_bg)
    FrameLayout fra_bg;
    @Bind(R.id.promote_center_img_header)
    RemoteImageView img_head;
    @Bind(R.id.promote_center_tv_name)
    TextView tv_name;
    @Bind(R.id.promote_center_tv_level)
    TextView tv_level;
    @Bind(R.id.promote_center_tv_invidCode)
    TextView tv_invidCode;
    @Bind(R.id.promote_center_tv_invid)
    TextView tv_invid;
    @Bind(R.id.promote_center_ll_withDraw)
    LinearLayout ll_withDraw;//提现
    @Bind(R.id.promote_center_ll_moneyRemainder)
    LinearLayout ll_moneyRemainder;
    @Bind(R.id.promote_center_tv_moneyRemainder)
    TextView tv_moneyRemainder;//可提现额
    @Bind(R.id.promote_center_tv_moneyRemainderFlag)
    TextView tv_moneyRemainderFlag;
    @Bind(R.id.promote_center_ll_moneyRemainderTip)
    LinearLayout ll_moneyRemainderTip;
    @Bind(R.id.promote_center_ll_commingSoon)
    LinearLayout ll_commingSoon;
    @Bind(R.id.promote_center_tv_commingSoonMoneyFlag)
    TextView tv_commingSoonMoneyFlag;
    @Bind(R.id.promote_center_tv_commingSoon)
    TextView tv_commingSoon;//即将到账
    @Bind(R.id.promote_center_ll_commingSoonTip)
    LinearLayout ll_commingSoonTip;
    @Bind(R.id.promote_center_ll_invi)
    LinearLayout ll_invi;//邀请好友
    @Bind(R.id.promote_center_tv_gift)
    TextView tv_moreGift;
    @Bind(R.id.promote_center_tv_moreProduct)
    TextView tv_moreProduct;
    @Bind(R.id.promote_center_ll_commander)
    LinearLayout ll_commander;//推广团队
    @Bind(R.id.promote_center_ll_order)
    LinearLayout ll_order;
    @Bind(R.id.promote_center_ll_member)
    LinearLayout ll_member;
    @Bind(R.id.promote_center_ll_money)
    LinearLayout ll_money;
    @Bind(R.id.promote_center_ll_question)
    LinearLayout ll_question;
    @Bind(R.id.promote_center_tv_order)
    TextView tv_order;
    @Bind(R.id.promote_center_tv_member)
    TextView tv_member;
    @Bind(R.id.promote_center_tv_money)
    TextView tv_money;
    @Bind(R.id.promote_center_tv_question)
    TextView tv_question;
    @Bind(R.id.promote_center_tv_titleProduct)
    TextView tv_product_title;
    @Bind(R.id.promote_center_tv_invi)
    TextView tv_invi;
    @Bind(R.id.promote_center_ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.promote_center_ll_product)
    LinearLayout ll_product;
    @Bind(R.id.promote_center_ll_titleProduct)
    LinearLayout ll_titleProduct;
    @Bind(R.id.promote_center_ll_product1)
    LinearLayout ll_product1;
    @Bind(R.id.promote_center_tv_img_product1)
    RemoteImageView img_product1;
    @Bind(R.id.promote_center_tv_title_product1)
    TextView tv_product_title1;
    @Bind(R.id.promote_center_tv_content_product1)
    TextView tv_product_content1;
    @Bind(R.id.promote_center_ll_product2)
    LinearLayout ll_product2;
    @Bind(R.id.promote_center_tv_img_product2)
    RemoteImageView img_product2;
    @Bind(R.id.promote_center_tv_title_product2)
    TextView tv_product_title2;
    @Bind(R.id.promote_center_tv_content_product2)
    TextView tv_product_content2;
    @Bind(R.id.promote_center_ll_product3)
    LinearLayout ll_product3;
    @Bind(R.id.promote_center_tv_img_product3)
    RemoteImageView img_product3;
    @Bind(R.id.promote_center_tv_title_product3)
    TextView tv_product_title3;
    @Bind(R.id.promote_center_tv_content_product3)
    TextView tv_product_content3;

    /**
     * The loading and error overlay from the layout; it also carries the retry callback.
     */
    private LoadDataProgress loadProgress;
    /**
     * Created in onCreate with no Looper argument, so it is tied to the main thread and its
     * handleMessage can touch views.
     */
    private CenterHandler handler;
    /**
     * Null until the first successful load; onClick checks this before opening the FAQ page.
     */
    private PromoteCenterVo centerVo;
    /**
     * Taken from the parsed result and may be null; showCenter and onClick both allow for that.
     */
    private ArrayList<SpreadProductVo> productList;

    /**
     * Passed as the request code and compared with msg.what, so only replies to this request are
     * handled.
     */
    private final int loadCode = 1;
    private final String centerMethod = "promoteCenterDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promote_center);
        // Must run before any use of the bound fields, and setTopMenuViewColor uses them right
        // after.
        ButterKnife.bind(this);
        loadProgress = findViewById(R.id.wid_loaddata);
        handler = new CenterHandler();

        // Besides colours and the title, this also registers the click listeners.
        setTopMenuViewColor();

        loadProgress.show(R.string.loaddata);
        loadCenter(loadCode);
    }

    @Override
    public void setTopMenuViewColor() {
        topmenu_tv_title.setText(YYGYContants.PROMOTE_PROMOTER + "中心");
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topmenu_rel_bg);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, fra_bg);
        FunctionPublic.setTextColorFromRootView(topmenu_rel_bg);
        FunctionPublic.setButtonBg(mContext, topmenu_btn_back, R.drawable.t_back_new, R.drawable.black_back);

        // Only these eight views report to this activity's onClick; rows such as ll_withDraw and
        // ll_order get no listener here.
        topmenu_btn_back.setOnClickListener(this);
        ll_invi.setOnClickListener(this);
        ll_member.setOnClickListener(this);
        ll_product1.setOnClickListener(this);
        ll_product2.setOnClickListener(this);
        ll_product3.setOnClickListener(this);
        ll_question.setOnClickListener(this);
        tv_moreProduct.setOnClickListener(this);
    }

    /**
     * 加载推广员中心数据
     */
    private void loadCenter(int what) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", HQCHApplication.CLIENT_FLAG);
        map.put("memberId", getInfo().getUserId());
        // The reply is posted to handler with what set to the given code, and CenterHandler reads
        // the payload from the "soresult" bundle entry.
        WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(map), "http://ws.app.example", YYGYContants.APP_PROMOTE, centerMethod);
        pool.doRequest(pool);
    }

    /**
     * 填充页面
     */
    private void showCenter() {
        // The default must be set before the url, because RemoteImageView reads it during the load
        // for the empty, placeholder and error cases.
        img_head.setDefaultImage(R.drawable.p_icon_80);
        // The circle crop uses the shorter side of the avatar as its diameter.
        img_head.setImageUrlRound(centerVo.getAvatarUrl(), 100);
        tv_name.setText(centerVo.getUserName());
        tv_level.setText(centerVo.getGradeName());
        tv_invidCode.setText(centerVo.getInviteCode());
        tv_moneyRemainderFlag.setText(YYGYContants.moneyFlag);
        tv_commingSoonMoneyFlag.setText(YYGYContants.moneyFlag);
        tv_moneyRemainder.setText(centerVo.getBalanceMoney());
        tv_commingSoon.setText(centerVo.getSoonGetMoney());
        // Only the string "1" shows these rows; any other value, null included, hides them because
        // "1".equals(null) is false.
        ll_withDraw.setVisibility("1".equals(centerVo.getIsWithdraw()) ? View.VISIBLE : View.GONE);
        ll_commander.setVisibility("1".equals(centerVo.getIsTeam()) ? View.VISIBLE : View.GONE);

        LinearLayout[] productLayouts = {ll_product1, ll_product2, ll_product3};
        RemoteImageView[] productImages = {img_product1, img_product2, img_product3};
        TextView[] productTitles = {tv_product_title1, tv_product_title2, tv_product_title3};
        TextView[] productContents = {tv_product_content1, tv_product_content2, tv_product_content3};
        // Caps the cards at three. Example: 5 products show 3, 2 products show 2 and hide the
        // third slot, and a null list shows none.
        int count = productList == null ? 0 : Math.min(3, productList.size());
        for (int i = 0; i < 3; i++) {
            if (i < count) {
                productLayouts[i].setVisibility(View.VISIBLE);
                productImages[i].setImageUrl(productList.get(i).getPicUrl());
                productTitles[i].setText(productList.get(i).getProductName());
                productContents[i].setText(productList.get(i).getProductMsg());
            } else {
                // INVISIBLE keeps an empty slot's space, so the remaining cards keep their
                // positions. An invisible view also gets no clicks.
                productLayouts[i].setVisibility(View.INVISIBLE);
            }
        }
        //没有推荐商品时显示空布局
        ll_product.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        ll_empty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.topmenu_btn_back:
                finish();
                break;
            case R.id.promote_center_ll_invi://邀请好友
                startActivity(new Intent(mContext, PromoteInviAct.class));
                break;
            case R.id.promote_center_ll_member://我的会员
                startActivity(new Intent(mContext, PromoteMyMemberList.class));
                break;
            case R.id.promote_center_ll_question://常见问题
                if (centerVo != null) {
                    intent = new Intent(mContext, PromoteWebView.class);
                    intent.putExtra("title", tv_question.getText().toString());
                    intent.putExtra("url", centerVo.getBaikeUrl());
                    startActivity(intent);
                }
                break;
            case R.id.promote_center_tv_moreProduct://更多商品
                startActivity(new Intent(mContext, PromoteProductList.class));
                break;
            case R.id.promote_center_ll_product1:
            case R.id.promote_center_ll_product2:
            case R.id.promote_center_ll_product3:
                // Maps the clicked card back to its index in productList.
                int index = v.getId() == R.id.promote_center_ll_product1 ? 0 : v.getId() == R.id.promote_center_ll_product2 ? 1 : 2;
                // Guards against a tap on a slot that has no product behind it.
                if (productList != null && productList.size() > index) {
                    SpreadProductVo product = productList.get(index);
                    intent = new Intent(mContext, PromoteWebView.class);
                    intent.putExtra("title", product.getProductName());
                    intent.putExtra("url", product.getProductUrl());
                    intent.putExtra("productId", product.getProductId());
                    // The product page gets "isProduct" as the string "1" along with the product
                    // id.
                    intent.putExtra("isProduct", "1");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    class CenterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = msg.getData().getString("soresult");
            if (msg.what == loadCode) {
                // Three things count as failure: the NO_DATA marker, the WEB_ERROR marker, or a
                // reply that YYGYContants.checkResult rejects.
                if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result)) {
                    loadProgress.showError(R.string.loadfail, true, false, "255");
                    // The retry shows the loading state again and sends the same request with the
                    // same code, so its reply lands back in this branch.
                    loadProgress.setInterfaceRef(new IReloadDataProgress() {
                        @Override
                        public void reloadData() {
                            loadProgress.show(R.string.loaddata, true, true, "255");
                            loadCenter(loadCode);
                        }
                    });
                } else {
                    loadProgress.hidden();
                    // Both fields are set before showCenter, which reads them.
                    centerVo = JsonParserUtil.parseJson2Vo(result, PromoteCenterVo.class);
                    productList = centerVo.getGoodsRecommendList();
                    showCenter();
                }
            }
        }
    }
}
