/*
 * Shows a promoter's personal center and sends the user on to related promotion screens. Creating
 * the screen binds the views, applies labels from Main.clientBaseVo and starts a chain of web
 * service calls. Every reply comes back through PersonCenterHandler, keyed by request code: code 5
 * checks whether the user is a promoter, code 6 makes them one, and code 1 loads the center data.
 * That data lands in personCenterVo and productList, which the fill method and the click handler
 * both read. A scroll listener fades the top bar in, and every resume after the first reloads the
 * center.
 */
package cn.cyrenia.vertify.activity.appPromote;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersonCenterVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersoncenterPointVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.mcd.widget.GradationScrollView;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.SquareLayout;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.appPromote.promote.PromoteMemberLevelDetail;
import cn.cyrenia.vertify.activity.appPromote.promote.PromoteMyMemberList;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 推广员个人中心
 */
public class PromotePersonCenter extends AppBaseAct implements View.OnClickListener, GradationScrollView.ScrollViewListener {


    private Button backButton;
    private TextView pointsText;
    private TextView memberNumText;
    private TextView memberNameText;
    private TextView gradeText;
    private TextView memberTypeText;
    private TextView product1Title;
    private TextView product2Title;
    private TextView product3Title;
    private TextView product1Msg;
    private TextView product2Msg;
    private TextView product3Msg;
    private TextView actName;//活动名称

    private LinearLayout wantSpreadLayout;
    private LinearLayout mallLayout;
    private LinearLayout baikeLayout;
    private SquareLayout newSpreadLayout;
    private LinearLayout pointsLayout;
    private LinearLayout memberLayout;
    private LinearLayout product1Layout;
    private LinearLayout product2Layout;
    private LinearLayout product3Layout;
    private LinearLayout emptyLayout;
    private LinearLayout recommendLayout;

    private GradationScrollView scrollView;

    private RemoteImageView product1Image;
    private RemoteImageView product2Image;
    private RemoteImageView product3Image;
    private RemoteImageView headImage;

    /**
     * Scroll distance in pixels over which the top bar fades in. It stays 0 until the first global
     * layout callback sets it to 44dp in pixels, and the scroll listener is only attached at that
     * same point.
     */
    private int topBarHeight;

    /**
     * Bar that fades in as the page scrolls; topMenuView2 below is only visible while the scroll
     * position is at the top (y <= 0).
     */
    private RelativeLayout topMenuView;
    private RelativeLayout topMenuView2;
    private TextView menuTitle;
    private TextView menuTitle2;
    private TextView toSpreadText;
    private TextView mineSpreadText;
    private TextView spreadShopText;
    private TextView spreadShopTipText;

    /**
     * Null until the first successful code-1 reply is parsed, so click branches that read it do
     * nothing when tapped before data arrives.
     */
    private SpreadPersonCenterVo personCenterVo;
    /**
     * Recommended products taken from personCenterVo; only the first three entries are ever shown
     * or opened.
     */
    private ArrayList<SpreadProductVo> productList;

    private LoadDataProgress loadProgress;
    /**
     * Receives the replies of all three web service calls; msg.what tells them apart.
     */
    private PersonCenterHandler handler;

    /**
     * Request code for the person center call; as a constant-valued final field it can serve as a
     * case label in the handler's switch.
     */
    private final int loadCode = 1;

    private final String personCenterMethod = "getSpreadPersonCenter";

    /**
     * Skips the reload on the first resume, because the request chain started in initViews already
     * loads the center at that point.
     */
    private boolean firstResume = true;//避免resume时调用2次数据获取


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promote_center_layout);
        HQCHApplication.addActivity(this);
        // Loading dialog is created before initViews, which already starts the first network
        // request.
        this.loadDialog = createLoadingDialog(R.string.loaddata);
        initViews();
        // Needs topMenuView and backButton, which initViews assigns, so it must run after
        // initViews.
        setTopMenuViewColor();
    }

    @Override
    public void setTopMenuViewColor() {
        FunctionPublic.setTextColorFromRootView(topMenuView);
        FunctionPublic.setTextColorFromRootView(topMenuView2);
        FunctionPublic.setButtonBg(mContext, backButton, R.drawable.t_back_new, R.drawable.black_back);
    }

    private void initViews() {
        topMenuView = findViewById(R.id.spread_center_rel_topmenu);
        topMenuView2 = findViewById(R.id.spread_center_rel_topmenu2);
        backButton = findViewById(R.id.spread_center_btn_back);
        pointsText = findViewById(R.id.spread_center_tv_points);
        memberNumText = findViewById(R.id.spread_center_tv_membernum);
        wantSpreadLayout = findViewById(R.id.spread_center_ll_wantspread);
        newSpreadLayout = findViewById(R.id.spread_center_rel_newspread);
        mallLayout = findViewById(R.id.spread_center_ll_mall);
        baikeLayout = findViewById(R.id.spread_center_ll_baike);
        pointsLayout = findViewById(R.id.spread_center_ll_points);
        memberLayout = findViewById(R.id.spread_center_ll_member);
        scrollView = findViewById(R.id.spread_center_sv);
        headImage = findViewById(R.id.spread_center_heads);
        memberNameText = findViewById(R.id.spread_center_tv_member_name);
        gradeText = findViewById(R.id.spread_center_tv_grade);
        memberTypeText = findViewById(R.id.spread_center_tv_member_type);

        product1Title = findViewById(R.id.spread_center_tv_product1_title);
        product2Title = findViewById(R.id.spread_center_tv_product2_title);
        product3Title = findViewById(R.id.spread_center_tv_product3_title);
        product1Msg = findViewById(R.id.spread_center_tv_product1_msg);
        product2Msg = findViewById(R.id.spread_center_tv_product2_msg);
        product3Msg = findViewById(R.id.spread_center_tv_product3_msg);
        product1Image = findViewById(R.id.spread_center_iv_product1);
        product2Image = findViewById(R.id.spread_center_iv_product2);
        product3Image = findViewById(R.id.spread_center_iv_product3);
        product1Layout = findViewById(R.id.spread_center_ll_product1);
        product2Layout = findViewById(R.id.spread_center_ll_product2);
        product3Layout = findViewById(R.id.spread_center_ll_product3);
        emptyLayout = findViewById(R.id.spread_center_ll_empty);

        actName = findViewById(R.id.spread_center_tv_actname);

        recommendLayout = findViewById(R.id.spread_center_ll_recommand);

        menuTitle = findViewById(R.id.spread_center_menu_tv_title);
        menuTitle2 = findViewById(R.id.spread_center_menu_tv_title2);

        toSpreadText = findViewById(R.id.spread_center_tv_tospread);
        mineSpreadText = findViewById(R.id.spread_center_tv_minespread);
        spreadShopText = findViewById(R.id.spread_center_tv_spreadshop);
        spreadShopTipText = findViewById(R.id.spread_center_tv_spreadshop_tip);

        // Server-provided labels replace the layout's texts only when non-empty; otherwise the
        // texts from the XML stay.
        if (Main.clientBaseVo != null) {
            if (StringUtil.isNotNull(Main.clientBaseVo.getMySpread())) {
                menuTitle.setText(Main.clientBaseVo.getMySpread());
                menuTitle2.setText(Main.clientBaseVo.getMySpread());
            }

            if (StringUtil.isNotNull(Main.clientBaseVo.getSpreadCommission())) {
                mineSpreadText.setText(Main.clientBaseVo.getSpreadCommission());

                // For example, if the commission label is "X", the shop text becomes "X商城" and the
                // tip becomes "推广X兑换好礼".
                spreadShopText.setText(Main.clientBaseVo.getSpreadCommission() + "商城");
                spreadShopTipText.setText("推广" + Main.clientBaseVo.getSpreadCommission() + "兑换好礼");
            }
            if (StringUtil.isNotNull(Main.clientBaseVo.getSpreadWant())) {
                toSpreadText.setText(Main.clientBaseVo.getSpreadWant());
            }
        }

        loadProgress = findViewById(R.id.wid_loaddata);
        // Created before loadSpreadPoint at the end of this method, because that request posts its
        // reply to this handler.
        handler = new PersonCenterHandler();

        backButton.setOnClickListener(this);
        product1Layout.setOnClickListener(this);
        product2Layout.setOnClickListener(this);
        product3Layout.setOnClickListener(this);
        wantSpreadLayout.setOnClickListener(this);
        mallLayout.setOnClickListener(this);
        baikeLayout.setOnClickListener(this);
        newSpreadLayout.setOnClickListener(this);
        gradeText.setOnClickListener(this);
        pointsLayout.setOnClickListener(this);
        memberLayout.setOnClickListener(this);

        // Runs once, because it removes itself on the first call.
        topMenuView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                topMenuView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Fixed at 44dp converted to pixels rather than the measured bar height; the
                // scroll listener is attached only after this value is set.
                topBarHeight = PublicUtil.dip2px(44);

                scrollView.setScrollViewListener(PromotePersonCenter.this);

            }

        });
        // Starts the chain: the code-5 reply decides whether to load the center directly or first
        // register the user as a promoter.
        loadSpreadPoint(5);
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Picks one of three bands. At the top the second bar shows over a transparent first bar.
        // Within topBarHeight the first bar's alpha grows linearly. Beyond it the first bar is
        // fully opaque. For example, with topBarHeight 132 px (44dp at density 3), y = 66 gives
        // alpha 0.5.
        if (y <= 0) {
            //设置标题的背景颜色
            topMenuView2.setVisibility(View.VISIBLE);
            FunctionPublic.setBackgroundColor("#00000000", topMenuView);
        } else if (y > 0 && y <= topBarHeight) {
            //滑动过程中渐变
            FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topMenuView);
            topMenuView2.setVisibility(View.GONE);
            // The float cast comes before the division; integer division would give 0 for every y
            // below topBarHeight.
            float scale = (float) y / topBarHeight * 1f;
            topMenuView.setAlpha(scale);
        } else {
            FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topMenuView);
            topMenuView2.setVisibility(View.GONE);
            topMenuView.setAlpha(1);
        }
    }

    /**
     * 获取是否推广员
     */
    private void loadSpreadPoint(int what) {
        // Asks the server for the user's promoter status; the reply reaches the handler with the
        // given what (5 here).
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("memberId", getInfo().getUserId());
        paramMap.put("appId", HQCHApplication.CLIENT_FLAG);
        WebServicePool webServicePool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(paramMap), "http://ws.service.example", YYGYContants.APP_SPREAD_BASE, "getSpreadPoint");
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 获取个人中心信息
     */
    private void loadPersonCenter(int what) {
        // Reply is handled under loadCode, where it is parsed and shown; the same call is repeated
        // on later resumes and on retry.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", HQCHApplication.CLIENT_FLAG);
        paramMap.put("memberId", getInfo().getUserId());
        WebServicePool webServicePool = new WebServicePool(what, handler, "json", map2Json(paramMap), "http://ws.service.example", YYGYContants.APP_SPREAD_BASE, personCenterMethod);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 成为推广员
     */
    private void becomeSpread(int what) {
        // Registers the user as a promoter; the reply is handled under what 6, which loads the
        // center on success.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("memberId", getInfo().getUserId());
        paramMap.put("appId", HQCHApplication.CLIENT_FLAG);
        WebServicePool webServicePool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(paramMap), "http://ws.service.example", YYGYContants.APP_SPREAD_BASE, "becomeSpread");
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 填充个人中心页面
     */
    private void fillPersonCenter() {
        if (personCenterVo != null) {
            // The product-list check further down sets this visibility again, so the list's
            // emptiness decides the final state.
            if (personCenterVo.getProductCount() > 0) {
                recommendLayout.setVisibility(View.VISIBLE);
            } else {
                recommendLayout.setVisibility(View.GONE);
            }
            memberNameText.setText(personCenterVo.getUserName());
            headImage.setDefaultImage(R.drawable.p_icon_80);
            headImage.setImageUrlRound(personCenterVo.getAvatarUrl(), 100);//头像
            gradeText.setText(personCenterVo.getGradeName());
            pointsText.setText(personCenterVo.getPoints());
            // Slots are filled in order up to the list size. For example, a list of two fills
            // slots 1 and 2 and leaves slot 3 with whatever it showed before.
            if (productList != null && productList.size() >= 1) {
                product1Title.setText(productList.get(0).getProductName());
                product1Image.setImageUrl(productList.get(0).getPicUrl());
                product1Msg.setText(productList.get(0).getProductMsg());
            }
            if (productList != null && productList.size() >= 2) {
                product2Title.setText(productList.get(1).getProductName());
                product2Image.setImageUrl(productList.get(1).getPicUrl());
                product2Msg.setText(productList.get(1).getProductMsg());
            }
            if (productList != null && productList.size() >= 3) {
                product3Title.setText(productList.get(2).getProductName());
                product3Image.setImageUrl(productList.get(2).getPicUrl());
                product3Msg.setText(productList.get(2).getProductMsg());
            }
            //如果商品个数为0或没有商品都显示抢先看
            if (productList == null || productList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recommendLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                recommendLayout.setVisibility(View.VISIBLE);
            }
            // The member type selects how many level counts are shown. For example, type "2" with
            // counts "5" and "3" shows "5/3". It also stores the level in the shared static
            // YYGYContants.MemberType. Any other type leaves the text and that static unchanged.
            if ("1".equals(personCenterVo.getMemberType())) {
                memberTypeText.setText("会员");
                memberNumText.setText(personCenterVo.getOneNumber());
                YYGYContants.MemberType = 1;
            } else if ("2".equals(personCenterVo.getMemberType())) {
                memberTypeText.setText("一级/二级会员");
                memberNumText.setText(personCenterVo.getOneNumber() + "/" + personCenterVo.getTwoNumber());
                YYGYContants.MemberType = 2;
            } else if ("3".equals(personCenterVo.getMemberType())) {
                memberTypeText.setText("一级/二级/三级会员");
                memberNumText.setText(personCenterVo.getOneNumber() + "/" + personCenterVo.getTwoNumber() + "/" + personCenterVo.getThreeNumber());
                YYGYContants.MemberType = 3;
            }
            // Once hidden here, actName is not made visible again by this class, even if a later
            // reload brings a non-empty text.
            if (StringUtil.isNotNull(personCenterVo.getSpreadTxt())) {
                actName.setText(personCenterVo.getSpreadTxt());
            } else {
                actName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.spread_center_btn_back://返回
                finish();
                break;
            case R.id.spread_center_tv_grade://跳到会员等级详情
                intent = new Intent(PromotePersonCenter.this, PromoteMemberLevelDetail.class);
                startActivity(intent);
                break;
            case R.id.spread_center_ll_product1://跳到商品详情
                // Each product tap is guarded by the list size, so tapping a slot without a
                // product does nothing; "isProduct" = "1" marks the target page as a product.
                if (productList != null && productList.size() >= 1) {
                    intent = new Intent(PromotePersonCenter.this, PromoteWebView.class);
                    intent.putExtra("title", productList.get(0).getProductName());
                    intent.putExtra("url", productList.get(0).getProductUrl());
                    intent.putExtra("productId", productList.get(0).getProductId());
                    intent.putExtra("isProduct", "1");//标识是商品不是推广记录
                    startActivity(intent);
                }
                break;
            case R.id.spread_center_ll_product2://跳到商品详情
                if (productList != null && productList.size() >= 2) {
                    intent = new Intent(PromotePersonCenter.this, PromoteWebView.class);
                    intent.putExtra("title", productList.get(1).getProductName());
                    intent.putExtra("url", productList.get(1).getProductUrl());
                    intent.putExtra("productId", productList.get(1).getProductId());
                    intent.putExtra("isProduct", "1");//标识是商品不是推广记录
                    startActivity(intent);
                }
                break;
            case R.id.spread_center_ll_product3://跳到商品详情
                if (productList != null && productList.size() >= 3) {
                    intent = new Intent(PromotePersonCenter.this, PromoteWebView.class);
                    intent.putExtra("title", productList.get(2).getProductName());
                    intent.putExtra("url", productList.get(2).getProductUrl());
                    intent.putExtra("productId", productList.get(2).getProductId());
                    intent.putExtra("isProduct", "1");//标识是商品不是推广记录
                    startActivity(intent);
                }
                break;
            case R.id.spread_center_ll_points://推广积分
                intent = new Intent(PromotePersonCenter.this, PromotePointDetail.class);
                startActivity(intent);
                break;
            case R.id.spread_center_ll_member://我的会员
                intent = new Intent(PromotePersonCenter.this, PromoteMyMemberList.class);
                startActivity(intent);
                break;
            case R.id.spread_center_ll_mall://跳到商城
                // Opens the mall only when data is loaded and has products. If data is loaded with
                // zero products it shows a toast, and if nothing is loaded yet it does nothing.
                if (personCenterVo != null && personCenterVo.getProductCount() > 0) {
                    intent = new Intent(PromotePersonCenter.this, PromoteMall.class);
                    startActivity(intent);
                } else if (personCenterVo != null) {
                    this.initToast("暂未开放，敬请期待！");
                }
                break;
            case R.id.spread_center_ll_baike://推广百科
                if (personCenterVo != null) {
                    intent = new Intent(PromotePersonCenter.this, PromoteWebView.class);
                    intent.putExtra("title", "推广百科");
                    intent.putExtra("url", personCenterVo.getBaikeUrl());
                    startActivity(intent);
                }
                break;
            case R.id.spread_center_ll_wantspread://跳到活动
                // An empty activity text means no activity is set, so a toast is shown. Otherwise
                // the web view opens with the server-provided title, falling back to "我要推广".
                if (personCenterVo != null && StringUtil.isNull(personCenterVo.getSpreadTxt())) {
                    this.initToast("未设置相关活动");
                } else if (personCenterVo != null) {
                    intent = new Intent(PromotePersonCenter.this, PromoteWebView.class);
                    if (Main.clientBaseVo != null && StringUtil.isNotNull(Main.clientBaseVo.getSpreadWant())) {
                        intent.putExtra("title", Main.clientBaseVo.getSpreadWant());
                    } else {
                        intent.putExtra("title", "我要推广");
                    }
                    intent.putExtra("url", personCenterVo.getSpreadUrl());
                    startActivity(intent);
                }
                break;
            case R.id.spread_center_rel_newspread://新人专享
                // Opens the product list with category "-2" and needs no loaded data, unlike the
                // other entries.
                intent = new Intent(PromotePersonCenter.this, PromoteProductList.class);
                intent.putExtra("categoryId", "-2");
                intent.putExtra("categoryName", "新人专享");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the center on every resume after the first, so returning from a sub-screen shows
        // fresh points and member counts.
        if (!firstResume) {
            this.loadPersonCenter(loadCode);
        } else {
            firstResume = false;
        }

    }

    class PersonCenterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The web service layer puts its response text under the "soresult" key.
            String result = msg.getData().getString("soresult");
            switch (msg.what) {
                case loadCode:
                    // Success needs three things: the result is neither the no-data nor the error
                    // marker, and checkResult accepts it.
                    if (!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)
                            && YYGYContants.checkResult(result)) {
                        loadProgress.hidden();
                        personCenterVo = JsonParserUtil.parseJson2Vo(result, SpreadPersonCenterVo.class);
                        // If parsing yields null, productList is null too and fillPersonCenter
                        // leaves the views unchanged.
                        productList = personCenterVo != null ? personCenterVo.getGoodsRecommendList() : null;
                        fillPersonCenter();
                    } else {//服务请求失败
                        // On failure the progress view shows an error with a retry callback. Retry
                        // shows loading again and re-sends the loadCode request, whose reply comes
                        // back to this same case.
                        loadProgress.showError(R.string.loadfail, true, false, "255");
                        loadProgress.setInterfaceRef(new IReloadDataProgress() {
                            @Override
                            public void reloadData() {
                                loadProgress.show(R.string.loaddata, true, true, "255");
                                loadPersonCenter(loadCode);
                            }
                        });
                    }
                    break;

                case 5:
                    // The status reply has three outcomes. idSpread "1" means a promoter, so the
                    // center loads. Any other parsed value registers the user through code 6. A
                    // failed check or a null parse shows a toast and closes the screen.
                    if (YYGYContants.checkResult(result)) {
                        SpreadPersoncenterPointVo pointVo = JsonParserUtil.parseJson2Vo(result, SpreadPersoncenterPointVo.class);
                        if (pointVo != null && "1".equals(pointVo.getIdSpread())) {//是推广员获取个人中心
                            loadPersonCenter(loadCode);
                        } else if (pointVo != null) {
                            becomeSpread(6);
                        } else {
                            initToast("调用失败");
                            finish();
                        }
                    } else {
                        initToast("调用失败");
                        finish();
                    }
                    break;
                case 6:
                    // Passes a failure message and a success message to checkResult; success loads
                    // the center, and anything else closes the screen.
                    if (YYGYContants.checkResult(result, "调用失败，请重试", "恭喜成为推广员")) {
                        loadPersonCenter(loadCode);
                    } else {
                        finish();
                    }
                    break;
            }
        }
    }

}
