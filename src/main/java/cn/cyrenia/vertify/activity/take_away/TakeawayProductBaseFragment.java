/*
 * Base fragment for a takeaway or supermarket product list that sends the shop's cart, detail,
 * category and option requests and shows a pop-up for picking an item's options. Each request
 * method builds a parameter map holding the app flag, the member id and the static shop id. It
 * sends the map as JSON through WebServicePool with a what code and the shared handler. The tap
 * callbacks in AdapterListener write positionAdd, isClickAdd, isClickDel, isRegular and
 * isAddCarFinish, then pick the supermarket or takeaway request from showModelType.
 * showPopupWindow builds one row of option chips per option group, and StandardClickListener
 * rebuilds regularStr, regularIds and the shown prices from the chips currently marked as
 * selected.
 */
package cn.cyrenia.vertify.activity.take_away;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.takeaway.DetailStandardVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayCategoryVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayProductVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayStandardVo;
import cn.cyrenia.mcd.widget.DialogWithNewSysColor2;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollAbleFragment;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableHelper;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableLayout;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.photoview.RoundTransform;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 外卖 产品列表页基类
 */
public abstract class TakeawayProductBaseFragment extends ScrollAbleFragment implements View.OnClickListener, ScrollableHelper.ScrollableContainer {

    protected Activity mActivity;
    protected Context context;
    protected LoadDataProgress load;

    /**
     * What codes passed to WebServicePool with each request; they are distinct so each request
     * kind carries its own number.
     */
    protected final int GETDETAIL_WHAT = 1;
    protected final int ADDCART_WHAT = 2;
    protected final int REMOVE_WHAT = 4;
    protected final int GET_STANDARD_WHAT = 5;
    /**
     * Remote method names, each paired with a what code when a request is built.
     */
    protected final String METHOD_GET_STANDARD = "tkyStandardByProductId";
    protected final String METHOD_GETDETAIL = "takeawayProductList2";
    protected final String METHOD_ADDCART = "takeawayAddToShoppingcart";
    protected final String METHOD_REMOVE = "removeSingleProductFromShopcart";
    protected final String METHOD_GET_SHOPTYPE = "getTakeawayShopType";

    protected final int WHAT_GET_SHOPTYPE = 6;
    protected final String METHOD_ADD_SHOPCAR2 = "takeawayAddToShoppingcart2";
    protected final int WHAT_ADD_SHOPCAR2 = 7;
    protected final String METHOD_DELETE_SHOPCAR2 = "takeAwayDeleteShopCar";
    protected final int WHAT_DELETE_SHOPCAR2 = 8;
    protected final String METHOD_GET_PRODUCTLIST_BYTYPE = "getTakeawayShopProductList";
    protected final int WHAT_GET_PRODUCTLIST_BYTYPE = 9;

    protected ImageView iv_add;// 点击加号的图标
    protected View rootView;// 根视图
    protected LinearLayout ll_left;
    protected Display display;
    protected Handler handler;

    /**
     * Pixel sizes computed once when the fragment is created; the option-chip row wrapping and
     * chip margins are measured with them.
     */
    protected int margin_5 = PublicUtil.dip2px(5);
    protected int margin_30 = PublicUtil.dip2px(30);
    /**
     * Items the list positions refer to; every callback and the pop-up read
     * productItemList.get(position), so positions must index this list.
     */
    protected ArrayList<TakeawayProductVo> productItemList = new ArrayList<TakeawayProductVo>();
    /**
     * Every option chip in the open pop-up across all groups; StandardClickListener scans it to
     * find the selected chips, and it is cleared each time a pop-up is built.
     */
    protected ArrayList<TextView> tv_listAll = new ArrayList<TextView>();// 所有尺码
    /**
     * Selected option names joined with "/" in the order of tv_listAll; reset when a pop-up opens
     * and rebuilt on each chip tap.
     */
    protected String regularStr = "";// 选择的规格，例如 小杯冰/要热的
    /**
     * Selected option ids joined with ","; sent as standardIds when the pop-up confirm button adds
     * to the cart.
     */
    protected String regularIds = "";// 规格id
    /**
     * Sums of the add-on prices of the selected chips, zeroed and re-added on each chip tap.
     */
    private float addPriceSum = 0;// 价格
    private float plusPriceSum = 0;// plus
    /**
     * Horizontal rows for the option group being laid out; cleared for each group, so it only
     * holds the current group's rows.
     */
    protected ArrayList<LinearLayout> linArray = new ArrayList<LinearLayout>();// 每行
    /**
     * Position of the last item tapped for add, remove or options.
     */
    protected int positionAdd;// item点击加号的position
    protected boolean isClickAdd = false;// 是否点击加号
    protected boolean isClickDel = false;// 是否点击减号
    protected boolean isRegular = false;// 是否点击已有规格的商品
    protected final int RESULT_LOGIN = 1;
    /**
     * Guard that lets onAddClick start only one cart request at a time; within this class it
     * returns to true only on the login path of onAddClick.
     */
    protected boolean isAddCarFinish = true;// 是否添加完成，加号与减号只能有一个动作
    protected ClientPersionInfo info;

    /**
     * Theme colour as an int; StandardClickListener treats a chip whose text colour equals it as
     * selected.
     */
    protected int shapeColor = FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR);

    protected PopupWindow mPopWindow;

    // 1表示外卖，2表示超市
    protected int showModelType;
    /**
     * Values for showModelType; they are static but not final, so any code can reassign them for
     * every instance.
     */
    public static int MODELTYPE_TAKEAWAY = 1;
    public static int MODELTYPE_SUPERMARKET = 2;

    /**
     * Static, so the shop id, closed flag and shop detail are shared by all instances of every
     * subclass; isRests equal to "1" blocks the add and remove requests.
     */
    protected static String shopIds, picUrls, isRests;
    protected static TakeawayShopDetail dynShopDetail; // 门店详情

    protected onAddCartSuccessListener addCartSuccessListener;
    protected onAddCart4SupermarketSuccessListener addCart4SupermarketSuccessListener;
    protected ArrayList<TakeawayCategoryVo> categoryList;

    /**
     * Static scroll container shared by all instances.
     */
    protected static ScrollableLayout mScrollableLayout;


    /**
     * Callback type for a successful takeaway add to cart; the setter only stores it.
     */
    public interface onAddCartSuccessListener {
        void addCartSuccess();
    }
    public interface onAddCart4SupermarketSuccessListener {
        void addCart4SupermarketSuccess(String resultJson);
    }

    public void setAddCartSuccessListener(onAddCartSuccessListener addCartSuccessListener){
        this.addCartSuccessListener = addCartSuccessListener;
    }

    public void setAddCart4SupermarketSuccessListener(onAddCart4SupermarketSuccessListener addCart4SupermarketSuccessListener){
        this.addCart4SupermarketSuccessListener = addCart4SupermarketSuccessListener;
    }

    /**
     * Implemented by subclasses to update cart counts from a result string, with isClear as a
     * flag.
     */
    public abstract void refreshCarNumberData(String resultStr, boolean isClear);

    /**
     * Implemented by subclasses to change an item's quantity in the cart from a result string.
     */
    public abstract void changeProductInCarNumber(String resultStr); //修改商品在购物车的数量

    /**
     * 超市加入购物车
     */
    private void addSupermarketCart(int what, String productId, String standardIds) {
        // Returns without a request when the shop is flagged closed, so the tap gives no feedback.
        if ("1".equals(isRests)) {//店铺打烊中。。。
            return;
        }
        // Body of the supermarket add request: app flag, member id, shop id, the comma-joined
        // option ids or titles and the product id.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", info.getUserId());
        params.put("shopId", shopIds);
        params.put("standardIds", standardIds);
        params.put("productId", productId);
        // The what code and the shared handler go to WebServicePool together with the JSON body
        // and the takeaway base address.
        WebServicePool wp = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, METHOD_ADD_SHOPCAR2);
        wp.doRequest(wp);
    }

    /**
     * 超市移除购物车
     */
    private void deleteShopCart(int what, String productId, String shoppingcartId) {
        // Same closed-shop guard as the add requests; the supermarket remove uses the item's cart
        // id rather than option ids.
        if ("1".equals(isRests)) {//店铺打烊中。。。
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", info.getUserId());
        params.put("shopId", shopIds);
        params.put("shoppingcartId", shoppingcartId);
        params.put("productId", productId);
        WebServicePool wp = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, METHOD_DELETE_SHOPCAR2);
        wp.doRequest(wp);
    }

    /**
     * 获取商户类型
     */
    protected void getShopType(int what) {
        // Asks for the shop type; unlike the cart methods it has no closed-shop guard.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", info.getUserId());
        params.put("shopId", shopIds);
        WebServicePool wp = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, METHOD_GET_SHOPTYPE);
        wp.doRequest(wp);
    }


    // 获取商品列表
    protected void getProductListByType(int what, boolean isClickAdd, String categoryId, int currPage, int pageSize) {
        // Stores isClickAdd in the field before sending, so the flag remains set while the page
        // request is in flight; categoryId, currPage and pageSize go into the body as given.
        this.isClickAdd = isClickAdd;
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", info.getUserId());
        params.put("shopId", shopIds);
        params.put("categoryId", categoryId);
        params.put("currPage", currPage);
        params.put("pageSize", pageSize);
        WebServicePool wp = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, METHOD_GET_PRODUCTLIST_BYTYPE);
        wp.doRequest(wp);
    }

    // 获取详情
    protected void getDetail(int what, boolean isClickAdd) {
        // Requests the whole product list for the shop, recording isClickAdd first as
        // getProductListByType does.
        this.isClickAdd = isClickAdd;
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", info.getUserId());
        params.put("shopId", shopIds);
        WebServicePool wp = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, METHOD_GETDETAIL);
        wp.doRequest(wp);
    }

    /**
     * 加入购物车
     */
    private void addCart(int what, String productId, String standardIds) {
        // Takeaway add to cart; it matches addSupermarketCart but calls the takeaway method name
        // with ADDCART_WHAT from its callers.
        if ("1".equals(isRests)) {//店铺打烊中。。。
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", info.getUserId());
        params.put("shopId", shopIds);
        params.put("standardIds", standardIds);
        params.put("productId", productId);

        WebServicePool wp = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, METHOD_ADDCART);
        wp.doRequest(wp);
    }

    /**
     * Requests an item's option groups; onRegularClick calls it with GET_STANDARD_WHAT after
     * recording the position.
     */
    private void requestStandards(int what, String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", info.getUserId());
        params.put("shopId", shopIds);
        params.put("productId", productId);
        WebServicePool wp = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, METHOD_GET_STANDARD);
        wp.doRequest(wp);
    }

    // 移除购物车
    private void removeCart(int what, String productId, String shoppingcartId) {
        // Takeaway remove from cart, keyed by product id and cart id, skipped when the shop is
        // closed.
        if ("1".equals(isRests)) {//店铺打烊中。。。
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", info.getUserId());
        params.put("shopId", shopIds);
        params.put("shoppingcartId", shoppingcartId);
        params.put("productId", productId);

        WebServicePool wp = new WebServicePool(what, handler, "json", PublicUtil.map2Json(params), "http://ws.example",
                YYGYContants.TAKEAWAY_BASE, METHOD_REMOVE);
        wp.doRequest(wp);
    }

    /**
     * List-item callbacks; each reads the item by position from productItemList and updates the
     * shared flags before sending a request.
     */
    public class AdapterListener implements ProductItemClickListener {

        /**
         * 有规格商品，点击加号监听
         */
        @Override
        public void onRegularClick(int position) {
            // Marks this tap as an item with options, so isRegular is true while the option
            // request is pending.
            positionAdd = position;
            isRegular = true;
            requestStandards(GET_STANDARD_WHAT, productItemList.get(position).getProductId());
        }

        /**
         * 显示售卖时间
         */
        @Override
        public void onPopClick(int position) {
            // Shows the item's sale time with its week text as the title; both buttons only close
            // the dialog.
            DialogWithNewSysColor2 dialog = new DialogWithNewSysColor2.Builder(getContext(), 1)
                    .setMessage(productItemList.get(position).getSoldTime())
                    .setTitle(productItemList.get(position).getWeek())
                    .setPositiveButton("確定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            dialog.show();
        }

        /**
         * 点击产品详情
         */
        @Override
        public void onItemClick(String productId, String shopId) {
            // Opens the product detail for result with RESULT_LOGIN; it passes the static shopIds,
            // not the shopId argument.
            Intent myIntent = new Intent(getContext(), TakeAwayProductDetailNew.class);
            myIntent.putExtra("productId", productId);
            myIntent.putExtra("shopId", shopIds);
            startActivityForResult(myIntent, RESULT_LOGIN);
        }

        /**
         * 减号操作
         *
         * @param position
         */
        @Override
        public void onDelClick(final int position) {
            // Flags are set before the login check, so a guest tap still leaves isAddCarFinish
            // false and isClickDel true.
            isAddCarFinish = false;
            isRegular = false;
            isClickAdd = false;
            isClickDel = true;
            // A null user id counts as not logged in; this branch starts the login screen without
            // waiting for a result.
            if (info.getUserId() == null) {
                Intent myIntent = new Intent(context, YYGYContants.getLoginClass());
                startActivity(myIntent);
            } else {
                // The removed item's position is kept in positionAdd, the same field the add path
                // uses.
                positionAdd = position;
                if (showModelType == MODELTYPE_SUPERMARKET) {
                    deleteShopCart(WHAT_DELETE_SHOPCAR2, productItemList.get(position).getProductId(),
                            productItemList.get(position).getShopcartId());
                } else {
                    removeCart(REMOVE_WHAT, productItemList.get(position).getProductId(),
                            productItemList.get(position).getShopcartId());
                }
            }
        }

        /**
         * 加号操作
         *
         * @param position
         */
        @Override
        public void onAddClick(final int position, ImageView iv) {
            // Taps while an earlier cart request is pending are ignored.
            if (isAddCarFinish) {
                isAddCarFinish = false;
                isClickAdd = true;
                isClickDel = false;
                isRegular = false;// 是否点击已有规格的商品
                // Builds the standardIds value from option group titles, each preceded by a comma;
                // titles "Size" and "Temp" give ",Size,Temp", and an item without a list sends "".
                String standardStr = "";
                if (productItemList.get(position).getStandardList() != null) {
                    for (int i = 0; i < productItemList.get(position).getStandardList().size(); i++) {
                        standardStr += "," + productItemList.get(position).getStandardList().get(i).getStandardTitle();
                    }
                }
                // Guest tap: the guard is released so the tap can be repeated after login, and
                // login starts for result.
                if (info.getUserId() == null) {
                    isAddCarFinish = true;
                    Intent myIntent = new Intent(context, YYGYContants.getLoginClass());
                    startActivityForResult(myIntent, RESULT_LOGIN);
                } else {
                    // Keeps the tapped position and icon in fields before the request is sent.
                    positionAdd = position;
                    iv_add = iv;
                    // Supermarket mode uses the second cart method and what code; any other
                    // showModelType uses the takeaway add.
                    if (showModelType == MODELTYPE_SUPERMARKET) {
                        addSupermarketCart(WHAT_ADD_SHOPCAR2, productItemList.get(position).getProductId(), standardStr);
                    } else {
                        addCart(ADDCART_WHAT, productItemList.get(position).getProductId(), standardStr);
                    }
                }
            }
        }
    }

    /**
     * Builds and shows a full-screen pop-up for choosing the options of the item at position, then
     * adding it to the cart. It fills in the image, name, price and an optional plus price, then
     * adds one titled block per option group. Each block holds chips wrapped into rows by measured
     * text width, and only in-stock chips get a StandardClickListener. The confirm button checks
     * that enough options are chosen and sends regularIds through the cart request for the current
     * mode.
     */
    public void showPopupWindow(final int position) {

        // 弹出框布局
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.takeaway_regular_pop_layout, null);
        // 创建PopupWindow实例,分别是宽度和高度
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        View vEmpty = popView.findViewById(R.id.takeaway_regular_pop_view_empty);// 空白区域

        LinearLayout ll_dynroot = popView.findViewById(R.id.takeaway_regular_pop_ll_dynroot);// 属性列表
        LinearLayout ll_rootview = popView.findViewById(R.id.takeaway_regular_pop_ll_rootview);// 属性列表
        ImageView iv_head = popView.findViewById(R.id.takeaway_regular_pop_iv);// 图片
        TextView tv_name = popView.findViewById(R.id.takeaway_regular_pop_tv_name);// 名称
        TextView tv_regular = popView.findViewById(R.id.takeaway_regular_pop_tv_regular);// 规格
        TextView tv_price = popView.findViewById(R.id.takeaway_regular_pop_tv_price);// 价格
        TextView tv_selected = popView.findViewById(R.id.takeaway_regular_pop_tv_selected);// 已选
        LinearLayout plus_ll_layout = popView.findViewById(R.id.plus_ll);// plus布局

        TextView plus_price = popView.findViewById(R.id.plus_price);// plus价格
        RemoteImageView plus_img = popView.findViewById(R.id.plus_img);// plus图片

        // Tints the confirm button's existing shape background with the theme colour; the cast
        // needs that background to be a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) tv_selected.getBackground();
        myGrad.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));

        tv_regular.setVisibility(View.GONE);
        tv_price.setVisibility(View.VISIBLE);
        tv_price.setText(YYGYContants.moneyFlag + productItemList.get(position).getPrice());

        // Shows the plus price row only when the item's isPlus is "1".
        if ("1".equals(productItemList.get(position).getIsPlus())) {// 是plus售价
            plus_ll_layout.setVisibility(View.VISIBLE);
            plus_price.setText(YYGYContants.moneyFlag + productItemList.get(position).getPlusPrice());
            plus_img.setImageUrl(productItemList.get(position).getPriceTagUrl());
        } else {
            plus_ll_layout.setVisibility(View.GONE);
        }

        // Clears the previous selection so a new pop-up starts with nothing chosen.
        regularStr = "";// 选择的规格，例如 小杯/要热的
        regularIds = "";
        // The position is stored as the view's tag and read back as an int in onClick.
        tv_selected.setTag(position);
        tv_selected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A selection is incomplete when fewer ids than option groups are joined; with one
                // group the count test alone passes on no selection, because "".split(",") yields
                // one element, so regularIds is also tested for emptiness.
                if (regularIds.split(",").length < productItemList.get((int) v.getTag()).getStandardList().size() || (productItemList.get((int) v.getTag()).getStandardList().size() == 1 && StringUtil.isNull(regularIds))) {
                    Toast.makeText(getContext(), "請選擇規格", Toast.LENGTH_SHORT).show();
                } else {
                    // Guests are sent to login from the host activity and the pop-up is closed
                    // without adding.
                    if (info.getUserId() == null) {
                        Intent myIntent = new Intent(getContext(), YYGYContants.getLoginClass());
                        getActivity().startActivityForResult(myIntent, RESULT_LOGIN);
                        mPopWindow.dismiss();
                    } else {
                        // Both branches close the pop-up after sending, without waiting for the
                        // reply.
                        if (showModelType == MODELTYPE_SUPERMARKET) {
                            addSupermarketCart(WHAT_ADD_SHOPCAR2, productItemList.get((int) v.getTag()).getProductId(), regularIds);
                        } else {
                            addCart(ADDCART_WHAT, productItemList.get((int) v.getTag()).getProductId(), regularIds);
                        }
                        mPopWindow.dismiss();

                    }
                }
            }
        });

        // Loads the preview picture with a default image for loading and error, cropped and
        // rounded to 8 dp.
        RequestCreator pic = Picasso.with(getContext()).load(productItemList.get(position).getPrePicUrl()).error(R.drawable.def_images_100)
                .placeholder(R.drawable.def_images_100).fit().centerCrop();

        int radius = PublicUtil.dip2px(8);
        pic.transform(new RoundTransform(radius)).into(iv_head);

        tv_name.setText(productItemList.get(position).getProductName());

        // Fewer than three option groups let the list wrap its content; three or more fix its
        // height at 450 dp.
        if (productItemList.get(position).getStandardList().size() < 3) {
            ViewGroup.LayoutParams lp = ll_rootview.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll_rootview.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = ll_rootview.getLayoutParams();
            lp.height = PublicUtil.dip2px(450);
            ll_rootview.setLayoutParams(lp);
        }

        // Taps on the empty area outside the sheet go to this fragment's onClick.
        vEmpty.setOnClickListener(this);

        // Old group views and chips are removed first, so reopening the pop-up does not stack
        // blocks.
        ll_dynroot.removeAllViews();
        tv_listAll.clear();
        // One inflated block per option group j, each with its title and its own rows of chips.
        for (int j = 0; j < productItemList.get(position).getStandardList().size(); j++) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View tmpView = inflater.inflate(R.layout.dyn_standard_item, null);

            TextView tv_standardTitle = tmpView.findViewById(R.id.dyn_standard_tv_standard);
            LinearLayout ll_root = tmpView.findViewById(R.id.dyn_standard_ll_root);

            tv_standardTitle.setText(productItemList.get(position).getStandardList().get(j).getStandardTitle());

            ll_root.removeAllViews();

            // linArray is shared, so it is emptied for each group; lineNum and dWidth are local
            // and restart at zero.
            linArray.clear();
            ll_root.removeAllViews();
            /**
             * 计算每个文字区域的宽度 ,超过屏幕宽度换行
             */
            float screenWidth = 0;
            // 总宽度
            float dWidth = 0;
            // TextView 的宽度
            float tWidth = 0;
            // 选项区分
            int lineNum = 0;
            // 存储列表
            ArrayList<TextView> dList = new ArrayList<TextView>();
            for (int i = 0; i < productItemList.get(position).getStandardList().get(j).getDetailStandard().size(); i++) {
                tWidth = FunctionPublic.getTextWidth(getContext(), productItemList.get(position).getStandardList().get(j).getDetailStandard().get(i).getStandardName(), 14);

                // dWidth grows by each chip's text width plus margin_30 and two margin_5; for
                // example with margin_5 = 15 px, margin_30 = 90 px and a 200 px text, each chip
                // adds 320 px.
                dWidth = dWidth + tWidth + margin_30 + margin_5 * 2;
                // Usable width is the display width minus margin_30; on a 1080 px display that is
                // 990 px, so totals of 320, 640 and 960 stay on the first row and the fourth chip,
                // at 1280, starts a new one.
                screenWidth = (float) (getActivity().getWindowManager().getDefaultDisplay().getWidth()) - margin_30;
                // A new row starts with dWidth reset to this chip's width; linArray.size() > 0
                // keeps an overflowing first chip from opening a row before any row exists.
                if (linArray.size() > 0 && dWidth >= screenWidth) {
                    lineNum++;
                    dWidth = tWidth + margin_30 + margin_5 * 2;
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    linArray.add(ll);
                } else if (lineNum == 0 && linArray.size() == 0) {
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    linArray.add(ll);
                }
                final TextView tv = new TextView(getContext());
                int height = PublicUtil.dip2px(30);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                tv.setLayoutParams(lp);
                // Chips are 30 dp high with a horizontal padding of three margin_5.
                tv.setPadding(margin_5 * 3, 0, margin_5 * 3, 0);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.shape_standard_bg);

                FunctionPublic.setTextStyle(tv, productItemList.get(position).getStandardList().get(j).getDetailStandard().get(i).getStandardName(), "14", "333333", "0");
                // The chip's DetailStandardVo is its tag; StandardClickListener reads name, id and
                // prices from it.
                tv.setTag(productItemList.get(position).getStandardList().get(j).getDetailStandard().get(i));
                dList.add(tv);
                tv_listAll.add(tv);

                // Only options with haveStock "1" get dark text and a click listener; the rest are
                // grey and cannot be selected.
                if ("1".equals(productItemList.get(position).getStandardList().get(j).getDetailStandard().get(i).getHaveStock())) {
                    FunctionPublic.setTextColor(tv, "333333");

                    // An originalPrice of "0" means the item's own price is used as the base for
                    // option prices.
                    String originalPrice = "0".equals(productItemList.get(position).getOriginalPrice()) ? productItemList.get(position).getPrice() : productItemList.get(position).getOriginalPrice();

                    ArrayList<TakeawayStandardVo> standardList = productItemList.get(position).getStandardList();
                    String originalPlusPrice = productItemList.get(position).getOriginalPlusPrice();
                    String discount = productItemList.get(position).getDiscount();

                    // The listener gets group j, chip i, the group's chip list dList and the price
                    // views, so it can reset only this group.
                    tv.setOnClickListener(new StandardClickListener(j, i, tv_regular, tv_price, standardList, dList, originalPrice, originalPlusPrice, discount, plus_ll_layout, plus_price, plus_img));
                } else {
                    FunctionPublic.setTextColor(tv, "d9d9d9");
                    tv.setOnClickListener(null);
                }

                // Adds the chip to the row picked above; lineNum always indexes an existing row
                // because each increment adds a row.
                linArray.get(lineNum).addView(tv);
                // The cast works only after addView, which replaces the plain
                // ViewGroup.LayoutParams with LinearLayout's own type; the margins give each chip
                // a two margin_5 gap on its left and top.
                LinearLayout.LayoutParams subLp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                subLp.setMargins(margin_5 + margin_5, margin_5 + margin_5, 0, 0);
            }

            // 添加行到列
            for (int i = 0; i < linArray.size(); i++) {
                // Rows are added to the group block only after every chip is placed.
                ll_root.addView(linArray.get(i));
            }


            // The finished group block is appended below the previous groups.
            ll_dynroot.addView(tmpView);
        }
        // Shown at the bottom of rootView, which must already be set.
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // 控制键盘是否可以获得焦点
        popView.setFocusable(true);
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        // Closes and drops the pop-up on back; the listener returns true for every key, so all key
        // events stop here.
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下返回键
                    mPopWindow.dismiss();
                    mPopWindow = null;
                }
                return true;
            }
        });
    }

    /**
     * Click handler for one option chip. It holds group and chip indices, the group's chips, the
     * item's option groups, and the base price, plus base and discount strings with the price
     * views to update.
     */
    class StandardClickListener implements View.OnClickListener {
        private int standardPos;
        private int detailPos;
        private TextView tv_regular;
        private TextView tv_price;
        private ArrayList<TakeawayStandardVo> standardList;
        private ArrayList<TextView> dList;
        private String originalPrice;
        private String originalPlusPrice;
        private String discount;

        private LinearLayout plus_ll_layout;// plus布局

        private TextView plus_price;
        private RemoteImageView plus_img;

        public StandardClickListener(int standardPos, int detailPos, TextView tv_regular, TextView tv_price, ArrayList<TakeawayStandardVo> standardList, ArrayList<TextView> dList, String originalPrice, String originalPlusPrice, String discount, LinearLayout plus_ll_layout, TextView plus_price, RemoteImageView plus_img) {
            super();
            this.standardPos = standardPos;
            this.detailPos = detailPos;
            this.tv_regular = tv_regular;
            this.tv_price = tv_price;
            this.standardList = standardList;
            this.dList = dList;
            this.originalPrice = originalPrice;
            this.originalPlusPrice = originalPlusPrice;
            this.discount = discount;

            this.plus_ll_layout = plus_ll_layout;
            this.plus_price = plus_price;
            this.plus_img = plus_img;
        }

        @Override
        public void onClick(View v) {
            // Restores the normal look of every chip in this group only, greying those out of
            // stock; indices in dList match getDetailStandard() because both were filled by the
            // same loop.
            for (int i = 0; i < dList.size(); i++) {
                if ("1".equals(standardList.get(standardPos).getDetailStandard().get(i).getHaveStock())) {
                    FunctionPublic.setTextColor(dList.get(i), "333333");
                } else {
                    FunctionPublic.setTextColor(dList.get(i), "d9d9d9");
                }
                dList.get(i).setBackgroundResource(R.drawable.shape_standard_bg);
            }
            // Totals and joined strings are rebuilt from scratch on every tap.
            regularStr = "";
            addPriceSum = 0;
            regularIds = "";
            plusPriceSum = 0;

            // Marks the tapped chip with a white rounded shape outlined in the theme colour and
            // theme-coloured text, which is what later counts as selected.
            GradientDrawable selectedBg = PublicUtil.getShapeBg(shapeColor, Color.WHITE, PublicUtil.dip2px(15), PublicUtil.dip2px(1));
            TextView tv = (TextView) v;
            FunctionPublic.setTextColor(tv, HQCHApplication.PERSIONCENTER_TOP_COLOR);
            tv.setBackground(selectedBg);
            // Chips in other groups keep their colour, so the scan finds at most one selected chip
            // per group, in group order.
            for (int i = 0; i < tv_listAll.size(); i++) {
                // Compares the chip's text colour with shapeColor, which is converted from the
                // same colour string used to mark selection.
                if (tv_listAll.get(i).getCurrentTextColor() == shapeColor) {
                    DetailStandardVo vo = (DetailStandardVo) tv_listAll.get(i).getTag();
                    if (StringUtil.isNull(regularStr)) {
                        regularStr += vo.getStandardName();
                    } else {
                        regularStr += "/" + vo.getStandardName();
                    }
                    // With ids 11 and 23 selected, regularIds becomes "11,23" and regularStr the
                    // names joined with "/".
                    if (StringUtil.isNull(regularIds)) {
                        regularIds += vo.getStandardId();
                    } else {
                        regularIds += "," + vo.getStandardId();
                    }
                    // addPrice strings are parsed as floats; a value that does not parse throws
                    // NumberFormatException.
                    addPriceSum = addPriceSum + Float.parseFloat(vo.getAddPrice()) + 0;

                    tv_regular.setText(regularStr);

                    // The price text is rewritten for each selected chip, so after the loop it
                    // shows base plus all add-ons; base 12 with add-ons 2 and 1 shows 15.
                    tv_price.setText(YYGYContants.moneyFlag + (Float.parseFloat(originalPrice) + addPriceSum));

                    // A non-empty discount is read as tenths, so "8" multiplies by 0.8, turning 15
                    // into 12 after calculateMultiplyFloat.
                    if (StringUtil.isNotNull(discount)) {
                        tv_price.setText(YYGYContants.moneyFlag + PublicUtil.calculateMultiplyFloat((Float.parseFloat(originalPrice) + addPriceSum), Float.parseFloat(discount) / 10, 1, 0));
                    }

                    // The plus row's visibility is set again for each selected chip, so the last
                    // selected chip in tv_listAll order decides whether it is shown.
                    if ("1".equals(vo.getIsPlus())) {
                        plus_ll_layout.setVisibility(View.VISIBLE);
                        // Plus add-ons come only from selected plus chips, added to
                        // originalPlusPrice and discounted the same way, with factor 1 when there
                        // is no discount.
                        plusPriceSum = plusPriceSum + Float.parseFloat(vo.getPlusPrice()) + 0;
                        plus_price.setText(YYGYContants.moneyFlag + PublicUtil.calculateMultiplyFloat((Float.parseFloat(originalPlusPrice) + plusPriceSum), StringUtil.isNotNull(discount) ? Float.parseFloat(discount) / 10 : 1, 1, 0));
                        plus_img.setImageUrl(vo.getPriceTagUrl());
                    } else {
                        plus_ll_layout.setVisibility(View.GONE);
                    }
                }
            }
            // The chosen-options text and price stay visible once any chip has been tapped.
            tv_regular.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only calls the parent and prints a trace line; results from the login and detail screens are
     * not handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println(">>>fragment onActivityResult >>>>>>>");
    }
}
