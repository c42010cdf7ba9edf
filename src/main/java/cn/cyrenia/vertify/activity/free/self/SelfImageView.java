/*
 * Shows one configured image item on a free-form page and, when that page is the client's start
 * page, also drives the start-up sequence. init sizes and loads the image and picks a touch action
 * from the item's event type. For event types 2 and 3, onResume calls startSplash, which on the
 * start page posts message 0 after 3 seconds and requests splash data that SplashHandler case 5
 * parses. Message 0 either opens the Splash activity with a cached item or calls nextStartStep,
 * which leads to SMS login, the next page, or routing by city. Routing by city waits for a
 * location broadcast (message 2) with a 5-second fallback (message 3), and these steps share the
 * flags hasCachedSplash, isLocationReceived and isCityPageShown.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.StatusBarUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.base.SplashItemVo;
import cn.cyrenia.mcd.vo.base.SplashVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3013LetterArrayVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3013Vo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.base.ImagePreview;
import cn.cyrenia.vertify.base.Splash;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义控件中图片
 * 启动页也是用这个控件展示
 *
 */
public class SelfImageView extends RelativeLayout implements ISelfView {
    private Context context;
    private SelfDefineItemVo itemVo;//条目信息详情
    private FreePageVo pageVo;
    private RemoteImageView imageView;
    private LayoutParams layoutParams;
    private ClientInitInfoHelpler initInfoHelper;
    private BroadcastReceiver locationReceiver;
    protected Dialog loadDialog;


    /**
     * Filled by handler case 5 and read by case 0 for the show count and play time passed to
     * Splash.
     */
    private SplashVo splashVo;
    private SplashHandler splashHandler;
    private boolean hasCachedSplash = false;//是否命中已缓存的启动广告
    private boolean isLoading = false;
    /**
     * First entry of the splash list whose image file already exists in the splash cache folder;
     * set together with hasCachedSplash.
     */
    private SplashItemVo splashItem;

    /**
     * Set true by the location receiver and by case 3, and reset to false by case 2 when no city
     * matches, so that case 3 opens the city list exactly when no usable location arrived.
     */
    private boolean isLocationReceived;
    /**
     * Once the city list has been opened, the receiver ignores any later location broadcast.
     */
    private boolean isCityPageShown = false;

    /**
     * init reads itemVo and pageVo, so both fields must be assigned before it runs.
     */
    public SelfImageView(Context context, SelfDefineItemVo itemVo, FreePageVo pageVo) {
        super(context);
        this.itemVo = itemVo;
        this.pageVo = pageVo;
        this.context = context;
        init();
    }

    @Override
    public void init() {
        isLoading = false;
        StatusBarUtil.setColor(HQCHApplication.mainActivity, FunctionPublic.convertColor("FFFFFF"), 0);

        initInfoHelper = new ClientInitInfoHelpler(context, HQCHApplication.CLIENT_FLAG);
        // The no-argument Handler binds to the looper of the thread building this view, so every
        // delayed start step runs on that thread.
        splashHandler = new SplashHandler();


        // Configured width scaled to the device, used only for non-start pages; for example a
        // width of 320 with a scale of 1.5 gives 480.
        int realWidth = (int) (itemVo.getSys_w() * YYGYContants.scaleUnite);

        imageView = new RemoteImageView(context);
        ImageView.ScaleType viewScale = ImageView.ScaleType.FIT_XY;

        // The same start-page test, client start page id against this page's id, is repeated in
        // addWaterMark, startSplash and onWindowFocusChanged.
        boolean isStartImage = Main.clientBaseVo.getnPageId().equals(pageVo.getSys_pageID()); //启动页
        if (isStartImage) {
            int[] picWidthHeight = FunctionPublic.getBmpWidhtHeight(itemVo.getData_pic());

            // All tests are strict, so a picture with a side exactly equal to the screen matches
            // none of the first four branches and falls to the last one; for example 1080x1000 on
            // a 1080x1920 screen fills the parent.
            if (picWidthHeight[0] < YYGYContants.screenWidth && picWidthHeight[1] < YYGYContants.screenHeight) {//图小 都没超过屏幕宽度
                layoutParams = new LayoutParams(picWidthHeight[0], picWidthHeight[1]);
            } else if (picWidthHeight[0] > YYGYContants.screenWidth && picWidthHeight[1] < YYGYContants.screenHeight) {//只宽超了
                int width = YYGYContants.screenWidth;
                // Width is capped at the screen and the height keeps the ratio: 2160x1000 on a
                // 1080-wide screen gives 1000/2160*1080 = 500.
                int height = (int) (((float) picWidthHeight[1] / (float) picWidthHeight[0]) * YYGYContants.screenWidth);//按比例缩放
                layoutParams = new LayoutParams(width, height);
            } else if (picWidthHeight[0] < YYGYContants.screenWidth && picWidthHeight[1] > YYGYContants.screenHeight) { //只高超了
                // Height fills the parent and the width keeps the ratio: 500x3840 on a 1920-high
                // screen gives 500/3840*1920 = 250.
                int width = (int) (((float) picWidthHeight[0] / (float) picWidthHeight[1]) * YYGYContants.screenHeight);//按比例缩放
                int height = LayoutParams.MATCH_PARENT;
                layoutParams = new LayoutParams(width, height);
            } else if (picWidthHeight[0] > YYGYContants.screenWidth && picWidthHeight[1] > YYGYContants.screenHeight) { //都超过，那就按比例显示 不超标
                // Only this branch keeps the aspect ratio inside a full-size box; the other
                // branches keep FIT_XY and rely on the box already having the picture's ratio.
                viewScale = ImageView.ScaleType.FIT_CENTER;
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else { //都不超标
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            // Non-start pages use the scaled configured width and the full parent height, whatever
            // the picture size.
            layoutParams = new LayoutParams(realWidth, LayoutParams.MATCH_PARENT);
        }

        if (itemVo.getData_pic() != null && itemVo.getData_pic().startsWith("http://")) {
            imageView.setImageUrl(itemVo.getData_pic());
        } else {
            FunctionPublic.setImgBg(context, itemVo.getData_pic(), imageView, itemVo.getSys_x() + "", itemVo.getSys_y() + "", viewScale);
        }

        // Only types 0 and 1 attach a listener here; types 2 and 3 are handled later in onResume.
        switch (FunctionPublic.str2int(itemVo.getStyle_eventType())) {
            case 0: //返回上一页
                setBackTouchListener();
                break;
            case 1: //查看图片
                setPreviewTouchListener();
                break;
            default:
                break;
        }

        // The image is added before the watermark, so the watermark strip is drawn above it.
        addView(imageView, layoutParams);

        if (!HQCHApplication.ISASSIT_VIEW) {
            this.addWaterMark();//加水印
        }
    }

    private void addWaterMark() { //启动页
        // A null setting also shows the watermark, since only the exact string "0" turns it off.
        if (Main.clientBaseVo.getnPageId().equals(pageVo.getSys_pageID()) && !"0".equals(HQCHApplication.mHelper.getShowWaterMarker())) {
            // Full-width strip whose height is 80 passed through getConvertValue, pinned to the
            // bottom.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FunctionPublic.getConvertValue(80));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ImageView imgCopyRight = new ImageView(context);
            FunctionPublic.setBackground("copyright.png", imgCopyRight);
            addView(imgCopyRight, layoutParams);
        }
    }

    private void startSplash() { //启动广告
        // The 3-second message 0 is posted before the request, so the start sequence moves on at
        // that time whether or not the splash reply has arrived.
        if (Main.clientBaseVo.getnPageId().equals(pageVo.getSys_pageID())) {
            splashHandler.sendEmptyMessageDelayed(0, 3000);
            getSplash();

        } else { //底部广告
            // On other pages the image works as a link to the item's configured next page.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Main.clientBaseVo.getnPageId().equals(pageVo.getSys_pageID())) {
                        HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), itemVo.getnPageId(), true, itemVo.getnPageType(), itemVo.getnPageModuleType());
                    }
                }
            });
            // Press feedback is only added when the item has a target page id.
            if (StringUtil.isNotNull(itemVo.getnPageId())) {
                imageView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        ImageView view = (ImageView) v;
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                view.setAlpha(100);
                                view.setColorFilter(new ColorMatrixColorFilter(YYGYContants.mFloatSel));
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                view.setAlpha(255);
                                view.clearColorFilter();
                                break;

                            default:
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the click listener above
                        // still fires.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Down, cancel and up are consumed so the gesture stays with this view; up restores the look
     * and then opens the preview, and other actions return false.
     */
    private void setPreviewTouchListener() {
        //点击对应的预览大图
        imageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageView view = (ImageView) v;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(100);
                        view.setColorFilter(new ColorMatrixColorFilter(YYGYContants.mFloatSel));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.setAlpha(255);
                        view.clearColorFilter();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.setAlpha(255);
                        view.clearColorFilter();
                        openBigPicPreview();
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Same press handling as the preview listener, but releasing goes back one page.
     */
    private void setBackTouchListener() { //返回上一页
        imageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageView view = (ImageView) v;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(100);
                        view.setColorFilter(new ColorMatrixColorFilter(YYGYContants.mFloatSel));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.setAlpha(255);
                        view.clearColorFilter();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.setAlpha(255);
                        view.clearColorFilter();
                        goBack();
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private void openBigPicPreview() { //查看大图
        Intent it = new Intent(HQCHApplication.mainActivity, ImagePreview.class);
        // The large picture name is passed under the key picname; the activity is started from the
        // main activity, not from this view's context.
        it.putExtra("picname", itemVo.getStyle_bigPic());
        HQCHApplication.mainActivity.startActivity(it);
    }

    private void goBack() { //前一页
        HQCHApplication.mainActivity.pageGroup.pageBack();
    }

    /**
     * Message codes: 0 splash timer, 1 next page after the login screen, 2 location received, 3
     * location timeout or no city match, 4 next start step, 5 splash data reply.
     */
    @SuppressLint("HandlerLeak")
    class SplashHandler extends Handler { //启动广告回调 和 城市列表回调处理
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();
            String soapResult = bundle.getString("soresult");
            // Every message, whatever its code, first records the item's next page id as the main
            // page id.
            YYGYContants.mainPageId = itemVo.getnPageId();
            switch (msg.what) {
                case 0: //跳转到启动广告页
                    // hasCachedSplash is only set by case 5, so if the reply has not arrived
                    // within 3 seconds the start goes on without a splash.
                    if (hasCachedSplash){
                        // Publishes this view through Main.startImageView, where other code can
                        // reach it; onDestroy clears it again.
                        Main.startImageView = SelfImageView.this;
                        Intent intent = new Intent(context, Splash.class);
                        intent.putExtra("showCount", splashVo.getShowCount());
                        intent.putExtra("playTime", splashVo.getPlayTime());
                        Bundle bundle2 = new Bundle();
                        // The selected cached item travels serialized inside a nested bundle under
                        // the key bund.
                        bundle2.putSerializable("splashItemVo", splashItem);
                        intent.putExtra("bund", bundle2);
                        context.startActivity(intent);
                    }else{
                        nextStartStep();
                        // Without a cached splash the start continues here and the main activity's
                        // listener is told the splash step is done.
                        HQCHApplication.mainActivity.iSplashPageLoadListener.onLoadSplashPageSuccess();
                    }

                    break;
                case 1:
                    // Posted by nextStartStep 2 seconds after opening the login screen when city
                    // switching at start is off.
                    HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), itemVo.getnPageId(), false, itemVo.getnPageType(), itemVo.getnPageModuleType());
                    break;
                case 2:
                    //根据定位到的城市判断跳转页面
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                    }
                    // Reads the city list file fun_<city switch page id>.json from the private
                    // resource folder and parses its letterArray entries, the same source
                    // findAreaByHomePageId uses.
                    List<Dyn3013LetterArrayVo> letterArrayList = JsonParserDyn.parseJson2List(SDFileUtils.readFileSD(HQCHApplication.instance.getAppPrivateFolderResourceDir() + File.separator + "fun_" + Main.clientBaseVo.getCitySwitchPageId() + ".json"), new TypeToken<ArrayList<Dyn3013LetterArrayVo>>() {
                    }.getType(), "letterArray");
                    if (letterArrayList != null) {
                        for (Dyn3013LetterArrayVo dyn3013LetterArrayVo : letterArrayList) {
                            for (Dyn3013Vo dyn3013Vo : dyn3013LetterArrayVo.getAreaArray()) {
                                // A match needs the Baidu city code as city id and an empty area
                                // id, so a city entry is chosen rather than one of its districts.
                                if (dyn3013Vo.getCityId().equals(initInfoHelper.getBaiduCityCode()) && StringUtil.isNull(dyn3013Vo.getAreaId())) { //如果城市ID相等 同时该area为空（即是city），跳转到具体页面
                                    // The chosen city is saved to history and as the current
                                    // selection before navigating; the return skips the fallback
                                    // below.
                                    new ClientPersionInfo(context).updateUserLocationHistory(JsonParserDyn.toJson(dyn3013Vo));
                                    initInfoHelper.setUserSelectCityCode(dyn3013Vo.getCityId());
                                    initInfoHelper.setUserSelectCityName(dyn3013Vo.getCityName());
                                    initInfoHelper.setUserSelectAreaName(dyn3013Vo.getAreaName());
                                    initInfoHelper.setUserSelectDataId(dyn3013Vo.getCityId());
                                    HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), dyn3013Vo.getHomePageId(), false, dyn3013Vo.getnPageType(), dyn3013Vo.getnPageModuleType(), "request_from_location");
                                    return;
                                }
                            }
                        }
                    }
                    // No match: the flag goes back to false so that message 3 opens the city list
                    // instead of being ignored.
                    isLocationReceived = false;
                    this.sendEmptyMessage(3);

                    break;
                case 3:
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                    }
                    // Trace: the receiver sets the flag, case 2 navigates and returns, and the
                    // 5-second message 3 then finds it true and does nothing; with no broadcast in
                    // 5 seconds it is false and the city list opens.
                    if (!isLocationReceived) {
                        //如果定位超时或未匹配到城市，直接进入切换城市列表页
                        isLocationReceived = true;
                        isCityPageShown = true;
                        HQCHApplication.mainActivity.pageGroup.goCityPage(pageVo.getSys_pageID(), Main.clientBaseVo.getCitySwitchPageId(), false);
                    }

                    break;

                case 4: //跳转到主页
                    nextStartStep();
                    break;
                case 5: //启动广告回调处理
                    // Splash data arrives as the soresult string of the reply bundle.
                    splashVo = (SplashVo) JsonParserDyn.parseJson2Vo(soapResult, SplashVo.class);
                    if (splashVo != null) {
                        if (splashVo.getSplashPicList() != null && splashVo.getSplashPicList().size()>0) {
                            for (int i = 0; i <splashVo.getSplashPicList().size(); i++) {
                                // Cached files are named by the MD5 of the picture URL; the list
                                // is scanned in order, the first hit wins, and a miss leaves the
                                // flag false.
                                String fileName = PublicUtil.getMD5Str(splashVo.getSplashPicList().get(i).getPicUrl());
                                File file = new File(YYGYContants.splashImgCachePath+File.separator+fileName);
                                if (file.exists()){
                                    hasCachedSplash = true;//如果命中缓存
                                    splashItem = splashVo.getSplashPicList().get(i);
                                    break;
                                }else{
                                    System.out.println(">>>匹配到 失败>>>>"+splashItem);
                                    hasCachedSplash = false;//未命中缓存
                                }
                            }
                            // The whole list is handed to the main activity for download into the
                            // cache, whether or not an entry was already cached.
                            HQCHApplication.mainActivity.downLoadSplashImage2Cache(splashVo.getSplashPicList());

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开启下一步启动动作判断
     */
    public void nextStartStep() { //从启动页跳转到下一页，是否在启动页就弹出切换城市列表
        ClientPersionInfo persionInfo = new ClientPersionInfo(context);
        // Login is needed only when the client requires it (flag 1) and no user id is stored.
        if (Main.clientBaseVo.getLoginFlag() == 1 && persionInfo.getUserId() == null) { //如果需要先登录
            Intent intent = new Intent(context, SmsLogin.class);
            intent.putExtra("loginRequestFrom", 1);
            context.startActivity(intent);
            if (Main.clientBaseVo.getOnStartCitySwitch() != 1) { //未配置启动时切换城市，延迟进入下一页
                // Login screen is on top; the next page is opened beneath it 2 seconds later
                // through message 1.
                splashHandler.sendEmptyMessageDelayed(1, 2000);
            } else { //配置了启动时切换城市，登录成功后由它继续启动
                // With city switching at start, no next page is posted; the view is only published
                // through Main.startImageView.
                Main.startImageView = this;
            }
        } else { //无需登录
            if (Main.clientBaseVo.getOnStartCitySwitch() == 1) { //如果配置了 切换城市
                navigateByCity();
            } else {
                HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), itemVo.getnPageId(), false, itemVo.getnPageType(), itemVo.getnPageModuleType());
            }
        }
    }

    private void navigateByCity() { //通过城市代码中转，跳到指定页面
        Dyn3013Vo dyn3013Vo = null;
        System.out.println(">>>>mHelper.getUserSelectCityHistory()>>" + initInfoHelper.getUserSelectCityHistory());
        // A stored city history is parsed, and when it has a home page id it is looked up again in
        // the city list to get its current page and module types; a failed lookup returns null and
        // falls through to location.
        if (initInfoHelper.getUserSelectCityHistory() != null) {
            dyn3013Vo = JsonParserUtil.parseJson2Vo(initInfoHelper.getUserSelectCityHistory(), Dyn3013Vo.class);
            if (dyn3013Vo != null && dyn3013Vo.getHomePageId() != null) {
                dyn3013Vo = findAreaByHomePageId(dyn3013Vo.getHomePageId());
            }
        }

        if (dyn3013Vo != null) {
            // Marks that the start went through the city switch before navigating to the city's
            // home page.
            YYGYContants.IS_STARTCITYSWITCH = true;
            HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), dyn3013Vo.getHomePageId(), false, dyn3013Vo.getnPageType(), dyn3013Vo.getnPageModuleType(), "request_from_location");
        } else {
            loadDialog = HQCHApplication.createLoadingDialog(HQCHApplication.mainActivity, R.string.load_location);
            // The receiver is registered before the location request so the broadcast cannot
            // arrive unheard, and the dialog and 5-second fallback follow.
            locationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // Broadcasts after the city list has been shown are ignored, so the start
                    // cannot navigate twice.
                    if (action.equals("cn.cyrenia.ckj11222531.baidulocation") && !isCityPageShown) {
                        isLocationReceived = true;
                        splashHandler.sendEmptyMessage(2);
                    }
                }
            };
            registerLocationReceiver();
            HQCHApplication.mainActivity.getBaiduLocation();//获取百度位置信息
            loadDialog.show();
            splashHandler.sendEmptyMessageDelayed(3, 5000);
        }
    }

    /**
     * 通过HomePageId到城市列表json文件中找到对应的信息<br>
     * 主要用来获取pagetype和modulType
     */
    private Dyn3013Vo findAreaByHomePageId(String homePageId) {
        // Linear scan over every area of every letter group; returns the first entry whose home
        // page id matches, or null when the file gives no list or nothing matches.
        List<Dyn3013LetterArrayVo> letterArrayList = JsonParserDyn.parseJson2List(SDFileUtils.readFileSD(HQCHApplication.instance.getAppPrivateFolderResourceDir() + File.separator + "fun_" + Main.clientBaseVo.getCitySwitchPageId() + ".json"), new TypeToken<ArrayList<Dyn3013LetterArrayVo>>() {
        }.getType(), "letterArray");
        if (letterArrayList != null) {
            for (Dyn3013LetterArrayVo dyn3013LetterArrayVo : letterArrayList) {
                for (Dyn3013Vo dyn3013Vo : dyn3013LetterArrayVo.getAreaArray()) {
                    if (dyn3013Vo.getHomePageId().equals(homePageId)) {
                        return dyn3013Vo;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean isOnMethod() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {//当view可见时调用
        super.onWindowFocusChanged(hasFocus);
        // Only the start page resizes itself, to the screen width and the measured height of the
        // main content layout, on every focus change, gained or lost.
        if (Main.clientBaseVo.getnPageId().equals(pageVo.getSys_pageID())) {
            YYGYContants.MainContentHeight = HQCHApplication.mainActivity.linearLayoutMain.getHeight();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(YYGYContants.screenWidth, YYGYContants.MainContentHeight);
            setLayoutParams(params);
        }
    }

    private void registerLocationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.cyrenia.ckj11222531.baidulocation");
        // Registered on the view's context, which onDestroy also uses to unregister.
        context.registerReceiver(locationReceiver, filter);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // The receiver exists only if navigateByCity reached the location branch, so unregistering
        // is skipped otherwise.
        if (locationReceiver != null) {
            context.unregisterReceiver(locationReceiver);
        }
        if (Main.startImageView != null) {
            Main.startImageView = null;
        }
        // Clearing all pending messages stops delayed messages 0, 1 and 3 from navigating after
        // this view is gone.
        splashHandler.removeCallbacksAndMessages(null);


    }

    @Override
    public void onResume() {
        // The cache path is set before startSplash so that case 5 checks cached files in the right
        // folder.
        YYGYContants.splashImgCachePath = HQCHApplication.getInstance().getAppPrivateFolderResourceDir() + File.separator + HQCHApplication.IMAGE_SPLASH_CACHE_PATH+ File.separator;
        switch (FunctionPublic.str2int(itemVo.getStyle_eventType())) { //如果是启动广告
            case 3: //启动广告
            case 2:
                // Each resume re-requests splash data and reposts the timer until a cached splash
                // has been found once.
                if (!hasCachedSplash) {
                    startSplash();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据传入的资源文件以及显示文字来创建dialog
     *
     * @param strID
     * @return
     */
    @SuppressWarnings("deprecation")
    protected Dialog createLoadingDialog(int strID) {
        // Inflates the loading layout, puts the given string on its tip text and wraps it in a
        // Dialog styled loading_dialog; the caller must show it.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局
        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        // 显示文字
        tipTextView.setText(strID);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        // 设置布局
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        return loadingDialog;

    }

    /**
     * 获取启动数据
     */
    public void getSplash() {
        // Area code and location are whatever the helper last stored, sent along with the app id,
        // splash position and device id.
        String areaCode = HQCHApplication.mHelper.getBaiduAdcode();
        String location = HQCHApplication.mHelper.getBaiduLocation();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("position", HQCHApplication.mHelper.getSplashPosition());
        params.put("areaCode", areaCode);
        params.put("location", location);
        params.put("deviceId", YYGYContants.IMEI);
        // The map is sent as JSON with request code 5, so the reply reaches SplashHandler case 5.
        WebServicePool webServicePool = new WebServicePool(5, splashHandler, "json", PublicUtil.map2Json(params), "http://ws.cms.example", YYGYContants.SPLASH_WS, "getSplashPicData");
        webServicePool.doRequest(webServicePool);
    }
}
