/*
 * Shows one remote image inside a LinearLayout and, when the image is tapped, opens a screen
 * chosen by the item's type id, passing ids copied from a ContainerVo. The constructor calls init,
 * which sizes the image view, wires the click handler and adds the view. Later, setContainerData
 * copies the ids and picture URLs, drops the old image view and runs init again so sizing can use
 * the new picUrl. It then shows either a no-data picture or the real picture, which Picasso loads
 * with retries. initData and onRefresh only report success codes 2 and 3 to the listener given to
 * setLoadendListener.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.free.ContainerVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.BuyProductDetailNew;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;
import cn.cyrenia.vertify.activity.free.dyn.NewShopAct;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;
import cn.cyrenia.vertify.activity.take_away.TakeAwayProductDetailNew;
import cn.cyrenia.vertify.activity.take_away.TakeAwayShopList;
import cn.cyrenia.vertify.activity.take_away.TakeawayShopDetail;
import cn.cyrenia.vertify.activity.tieba.TMain;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * 自定义页面的容器布局
 */
public class SelfContainerView extends LinearLayout implements ISelfViewDyn {
    /**
     * Recreated on every init call; setContainerData removes the previous instance before init
     * adds the new one, so only one image view stays in the layout.
     */
    private RemoteImageView containerImageView;
    private SelfDefineItemVo itemVo;
    private FreePageVo pageVo;
    private ContainerVo containerVo;
    /**
     * These id and name fields stay null until setContainerData fills them, so a click before that
     * finds nothing to open in most branches.
     */
    private String dynamicId; //商家id,海报id等
    private String shopId;
    private String sourceId;
    private String containerName;

    /**
     * Read by init for home-page sizing and by setContainerImg and loadImageWithRetry, so it must
     * be set before init runs in setContainerData.
     */
    private String picUrl;//网络图片地址
    private String noDataPicUrl;
    /**
     * FIT_XY by default; init switches it to FIT_CENTER only when a home-page image is larger than
     * the screen in both directions.
     */
    private ImageView.ScaleType scaleType;//缩放类型
    /**
     * Rebuilt on every init call from either the home-page picture size or the item's scaled
     * width.
     */
    private RelativeLayout.LayoutParams imageLayoutParams;
    /**
     * 加载数据listener
     */
    private ILoadDataEndListener loadEndListener;


    ClientInitInfoHelpler clientInitHelper;
    private Context context;
    protected Dialog loadDialog;

    private int flag = 0;
    /**
     * Counts failed Picasso attempts for the current picUrl; setContainerImg resets it to 0 before
     * each new load.
     */
    private int retryCount = 0;

    /**
     * 构造函数
     *
     * @param context
     * @param itemVo-数据
     * @param pageVo
     */
    public SelfContainerView(Context context, SelfDefineItemVo itemVo, FreePageVo pageVo) {
        super(context);
        this.itemVo = itemVo;
        this.pageVo = pageVo;
        this.context = context;
        // On this first call picUrl is still null, so home-page sizing is computed again after
        // setContainerData sets the real URL.
        init();
    }

    /**
     * 初始化页面
     */
    @Override
    public void init() {
        clientInitHelper = new ClientInitInfoHelpler(context, HQCHApplication.CLIENT_FLAG);
        // Converts the item's design width to pixels, e.g. sys_w 320 with scaleUnite 2.25 gives
        // (int) 720.0 = 720. It is used only off the home page.
        int containWidth = (int) (itemVo.getSys_w() * YYGYContants.scaleUnite);
        containerImageView = new RemoteImageView(context);
        scaleType = ImageView.ScaleType.FIT_XY;


        // Chooses size rules by page. The client's home page sizes the image from the picture
        // itself; any other page uses the item's scaled width and fills the parent's height.
        if (Main.clientBaseVo.getnPageId().equals(pageVo.getSys_pageID())) {
            //首页-根据原图大小显示，若原图小于屏幕则原图居中，若原图大于屏幕则按适应屏幕方式显示
            int[] bmpWidhtHeight = FunctionPublic.getBmpWidhtHeight(picUrl);
            // Each branch uses strict comparisons, so an image whose width or height exactly
            // equals the screen matches none of the first four branches and falls to the final
            // else.
            if (bmpWidhtHeight[0] < YYGYContants.screenWidth && bmpWidhtHeight[1] < YYGYContants.screenHeight) {
                //原图小于屏幕则原图居中
                imageLayoutParams = new RelativeLayout.LayoutParams(bmpWidhtHeight[0], bmpWidhtHeight[1]);
            } else if (bmpWidhtHeight[0] > YYGYContants.screenWidth && bmpWidhtHeight[1] < YYGYContants.screenHeight) {
                //原图宽度超过屏幕，高度没超过，即宽度按屏幕显示，高度按比例缩小
                int lastWidth = YYGYContants.screenWidth;
                // Keeps the aspect ratio at screen width. For example, a 1440x900 image on a
                // 1080x1920 screen gives width 1080 and height 900/1440*1080 = 675.
                int lastHeight = (int) ((float) bmpWidhtHeight[1] / bmpWidhtHeight[0] * lastWidth);

                imageLayoutParams = new RelativeLayout.LayoutParams(lastWidth, lastHeight);
            } else if (bmpWidhtHeight[0] < YYGYContants.screenWidth && bmpWidhtHeight[1] > YYGYContants.screenHeight) {
                //原图宽度没超过屏幕，高度超过屏幕，高度填满，宽度按宽高比乘屏幕高度
                int lastWidth = (int) ((float) bmpWidhtHeight[0] / bmpWidhtHeight[1] * YYGYContants.screenHeight);

                imageLayoutParams = new RelativeLayout.LayoutParams(lastWidth, LayoutParams.FILL_PARENT);
            } else if (bmpWidhtHeight[0] > YYGYContants.screenWidth && bmpWidhtHeight[1] > YYGYContants.screenHeight) {
                //宽度和高度都超过屏幕，直接适应屏幕
                scaleType = ImageView.ScaleType.FIT_CENTER;
                imageLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            } else {
                imageLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            }
            // Added after the branches so that every home-page case is centred, including the
            // centred original-size case.
            imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            imageLayoutParams = new RelativeLayout.LayoutParams(containWidth, LayoutParams.FILL_PARENT);
        }


        containerImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(">>>>>>>>>" + itemVo.getTypeId());
                System.out.println(">>>>containVo>>>>>" + containerVo);
                // Branches on the item's type id. Most branches start the screen only when
                // dynamicId is non-zero. Type 13 checks sourceId instead, types 1 and 22 read from
                // containerVo, and type 24 starts without any check. Type ids with no case, such
                // as 14, 15 and 20, do nothing.
                switch (itemVo.getTypeId()) {
                    case 1: {
                        //营销活动-增加分享功能
                        Intent intent = new Intent(context,
                                BuyActivityDetailWebView.class);
                        // containerVo is null until setContainerData receives a non-null object,
                        // so the extras and the start are both guarded.
                        if (containerVo != null) {
                            intent.putExtra("activityId", containerVo.getActiveId());
                            intent.putExtra("activityType", containerVo.getActiveType());
                            intent.putExtra("activityTitle", containerVo.getActiveTitle());
                        }


                        if (containerVo != null && StringUtil.isNotZero(containerVo.getActiveId()))
                            context.startActivity(intent);
                        break;
                    }
                    case 2: {
                        //动态详情
                        Intent intent = new Intent(context,
                                DynMsgDetail.class);
                        // The detail screen receives only an id here, wrapped in a serializable vo
                        // inside a bundle under "bund", with type 2.
                        DynMsgListReturnVo vo = new DynMsgListReturnVo();
                        vo.setId(dynamicId);
                        intent.putExtra("type", 2);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("vo", vo);
                        intent.putExtra("bund", bundle);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent);
                        break;
                    }
                    // Types 3 to 5 share one product detail screen keyed by "id".
                    case 3:
                    case 4:
                    case 5: {
                        //商品和
                        Intent intent = new Intent(context,
                                BuyProductDetailNew.class);
                        intent.putExtra("id", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent);
                        break;
                    }
                    // Types 6 to 8 share the shop home screen, which takes the id as "groupId".
                    case 6:
                    case 7:
                    case 8: {
                        //商家主页
                        Intent intent1 = new Intent(context,
                                NewShopAct.class);
                        intent1.putExtra("groupId", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent1);
                        break;
                    }
                    // Both form types open the same submit screen with jumpType 1 and the id as
                    // formId.
                    case 9: //系统表单
                    case 10: {
                        //自定义表单
                        Intent intent = new Intent(
                                context,
                                DynMsgSubmit3011Act.class);
                        intent.putExtra("jumpType", 1);
                        intent.putExtra("formId", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent);
                        break;
                    }
                    case 11: {
                        //帖子
                        Intent intent = new Intent(context, TMain.class);
                        intent.putExtra("tiebaId", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent);
                        break;
                    }
                    case 12: {
                        //单应用首页
                        Intent intent = new Intent(context, DynPaySourceBase.class);
                        intent.putExtra("sourceId", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent);
                        break;
                    }
                    // The id goes under "categoryAppSub", but the start depends on sourceId, so a
                    // category with no source id does not open.
                    case 13: {
                        //信息分类
                        Intent intent = new Intent(context, InfoSubCategorySourceList.class);
                        intent.putExtra("categoryAppSub", dynamicId);
                        intent.putExtra("sourceId", sourceId);
                        intent.putExtra("title", containerName);
                        if (StringUtil.isNotZero(sourceId))
                            context.startActivity(intent);
                        break;
                    }
                    case 16: {
                        //商家服务首页
                        Intent intent9 = new Intent(context,
                                LiveServiceDetailHome.class);
                        intent9.putExtra("shopId", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent9);
                        break;
                    }
                    case 17: {
                        //服务详情
                        Intent intent10 = new Intent(context,
                                LiveServiceDetail.class);
                        intent10.putExtra("serviceId", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent10);
                        break;
                    }
                    case 18: {
                        //单应用首页(新)
                        Intent intent10 = new Intent(context, LiveServiceBase.class);
                        intent10.putExtra("liveServiceSortSourceId", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent10);
                        break;
                    }
                    case 19: {
                        //商家服务首页(新)
                        Intent intent10 = new Intent(context, LiveServiceShopBase.class);
                        intent10.putExtra("liveServiceSortSourceId", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intent10);
                        break;
                    }
                    case 21: {
                        //外卖-外卖商家
                        Intent intentToWCard = new Intent(context, TakeawayShopDetail.class);
                        intentToWCard.putExtra("shopId", dynamicId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intentToWCard);
                        break;
                    }
                    // Uses containerVo's dynamicId rather than the copied field. Both come from
                    // the same getter in setContainerData, so they match once data is set.
                    case 22: {
                        //外卖-商家列表
                        Intent intentToWCard = new Intent(context, TakeAwayShopList.class);
                        if (containerVo != null) {
                            intentToWCard.putExtra("label", containerVo.getDynamicId());
                        }
                        intentToWCard.putExtra("subLabel", "");
                        if (containerVo != null && StringUtil.isNotZero(containerVo.getDynamicId()))
                            context.startActivity(intentToWCard);
                        break;
                    }

                    // Passes the shop id alongside the product id; shopId may still be null, and
                    // only dynamicId gates the start.
                    case 23: {
                        //外卖-商品详情
                        Intent intentToProduct = new Intent(context, TakeAwayProductDetailNew.class);
                        intentToProduct.putExtra("productId", dynamicId);
                        intentToProduct.putExtra("shopId", shopId);
                        if (StringUtil.isNotZero(dynamicId))
                            context.startActivity(intentToProduct);
                        break;
                    }

                    case 24: {
                        //营销活动-增加分享功能
                        Intent intent = new Intent(context,
                                BuyDisCountProductList.class);

                        System.out.println(">>>>containVo.getActiveId()>" + (containerVo == null ? null : containerVo.getActiveId()));
                        System.out.println(">>>>containVo.getActiveType()>" + (containerVo == null ? null : containerVo.getActiveType()));

                        // Without containerVo the intent carries no activity extras, yet the
                        // screen is still started below.
                        if (containerVo != null) {
                            intent.putExtra("activeId", containerVo.getActiveId());
                            intent.putExtra("activeType", containerVo.getActiveType());
                            intent.putExtra("isPlantActive", "2");
                        }

                        context.startActivity(intent);
                        break;
                    }
                }
            }
        });
        // The params chosen above decide the size and centring of the image view inside this
        // layout.
        addView(containerImageView, imageLayoutParams);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        // Reports load success with operation type 2; no data is fetched here, since the content
        // arrives through setContainerData.
        loadSuccess(2);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRefresh() {

        // Reports success with operation type 3 without reloading anything.
        loadSuccess(3);
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public boolean isOnMethod() {

        return true;
    }

    @Override
    public void setLoadendListener(
            ILoadDataEndListener loadEndListener) {
        // Stored for loadSuccess and loadFail; until it is set, both calls report nothing.
        this.loadEndListener = loadEndListener;

    }

    /**
     * 设置容器数据
     *
     * @param containVo-容器数据对象
     */
    public void setContainerData(ContainerVo containVo) {
        // A null argument is ignored, so the view keeps whatever data and image it showed before.
        if (containVo != null) {
            containerVo = containVo;
            dynamicId = containVo.getDynamicId();
            shopId = containVo.getShopId();
            sourceId = containVo.getSourceId();
            containerName = containVo.getName();

            picUrl = containVo.getPicUrl();
            noDataPicUrl = containVo.getNoDataPicUrl();
            // Must come before init, because init adds a fresh image view; skipping this would
            // leave the old view beside the new one.
            removeView(containerImageView);
            // Runs after picUrl is assigned so that home-page sizing measures the real picture,
            // and it resets scaleType before setContainerImg uses it.
            init();//按图片地址重新计算图片大小

            // The real picture is loaded only when the type's key id is present or no no-data
            // picture URL exists.
            if (showNoDataImageIfEmpty())
                setContainerImg(scaleType);
        }
    }

    /**
     * 如果类型的id等为空时，显示没有数据的图片
     *
     * @return 是否继续去网络加载图片
     */
    private boolean showNoDataImageIfEmpty() {
        // Called only from setContainerData after containerVo is assigned, so containerVo is
        // non-null here. Returns false once a no-data picture has been shown and true otherwise,
        // including for type 24 and for type ids without a case.
        switch (itemVo.getTypeId()) {
            case 1: {
                //营销活动-增加分享功能
                if (StringUtil.isZero(containerVo.getActiveId())
                        && StringUtil.isNotNull(noDataPicUrl)) {
                    containerImageView.setImageUrl(noDataPicUrl);
                    return false;
                }
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: //系统表单
            case 10:
            case 11:
            case 12:
            case 13:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 23: {
                if (StringUtil.isZero(dynamicId) && StringUtil.isNotNull(noDataPicUrl)) {
                    containerImageView.setImageUrl(noDataPicUrl);
                    return false;
                }
                break;
            }
            case 22: {
                //外卖-商家列表
                if (StringUtil.isZero(containerVo.getDynamicId())
                        && StringUtil.isNotNull(noDataPicUrl)) {
                    containerImageView.setImageUrl(noDataPicUrl);
                    return false;
                }
                break;
            }
        }
        return true;
    }

    /**
     * 设置容器图片和默认加载图片
     *
     * @param scaleType 图片缩放类型
     */

    @SuppressWarnings("deprecation")
    private void setContainerImg(ImageView.ScaleType scaleType) {
        // Each new picture gets the full retry budget, because the counter is shared with
        // loadImageWithRetry.
        retryCount = 0;
        // Only http or https URLs go to the network. Anything else, including null, shows the
        // no-data picture or the bundled placeholder.
        if (picUrl != null && (picUrl.startsWith("http://") || picUrl.startsWith("https://"))) {
            // The URL is given to the view itself and to Picasso, and both target the same image
            // view.
            containerImageView.setImageUrl(picUrl);
            loadImageWithRetry();

            // Applied after loading starts; Picasso's callback does not change the scale type.
            containerImageView.setScaleType(scaleType);
        } else {
            if (StringUtil.isNotNull(noDataPicUrl)) {
                containerImageView.setImageUrl(noDataPicUrl);
            } else {
                containerImageView.setImageResource(R.drawable.img_load_big);
            }
        }
    }

    //带有3次重试功能的图片加载
    private void loadImageWithRetry() {
        // Retries recursively from the error callback. retryCount goes 0 to 1 and 1 to 2 across
        // two retries, so the third failure finds 2 < 2 false and shows default_store_img, giving
        // three attempts in all.
        Picasso.with(context).load(picUrl).into(containerImageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                if (retryCount < 2) {
                    retryCount++;
                    loadImageWithRetry();
                } else {
                    containerImageView.setImageResource(R.drawable.default_store_img);
                }
            }
        });
    }

    /**
     * 得到自定义的progressDialog
     *
     * @param msg
     * @return
     */
    protected Dialog createLoadingDialog(int msg) {

        // msg is passed to setText(int), so it must be a string resource id rather than a literal
        // number.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局
        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息

        // The dialog uses the loading_dialog style and is returned unshown; this method does not
        // assign it to loadDialog.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        // The inner dialog_view layout found in the inflated view becomes the dialog content,
        // filling the dialog window.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));// 设置布局

        return loadingDialog;

    }

    /**
     * 加载成功的响应
     *
     * @param operationType-对应的操作类型
     */
    public void loadSuccess(int operationType) {
        // A null listener means the result is dropped silently.
        if (loadEndListener != null) {
            loadEndListener.onLoadSuccess(operationType);
        }
    }

    /**
     * 加载失败的响应
     *
     * @param operationType-对应的操作类型
     */
    public void loadFail(int operationType) {
        if (loadEndListener != null) {
            loadEndListener.onLoadFail(operationType);
        }
    }

    public String getContainerId() {
        // Returns the item's dynamicId, not the dynamicId copied from the ContainerVo in
        // setContainerData.
        return itemVo.getDynamicId();
    }

    @Override
    public void onDestroy() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
