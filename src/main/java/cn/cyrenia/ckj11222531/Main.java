/*
 * Startup activity group that loads the client settings, then the page definitions, and opens the
 * first page in a PageGroup. Both requests report to clientHandler. The settings reply stores the
 * static clientBaseVo and theme globals and only then requests the pages; the page reply saves
 * each page to a file and navigates to the page id from clientBaseVo. The loading widget shows
 * progress and errors, and its reload restarts from the settings request. It also registers for
 * push with a repeating alarm, caches splash images and runs a one-shot location lookup that
 * writes into application fields.
 */
package cn.cyrenia.ckj11222531;

import android.app.ActivityGroup;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.PicassoDownLoadImg;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.base.ClientBaseVo;
import cn.cyrenia.mcd.vo.base.SplashItemVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.free.self.SelfImageView;
import cn.cyrenia.vertify.activity.service.AlarmBroadCast;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

/**
 * 启动页：加载客户端设置和页面定义，在页面组中打开启动页
 */
public class Main extends ActivityGroup {
    /**
     * Filled by the settings reply before the pages are requested; the page reply reads its
     * next-page id.
     */
    public static ClientBaseVo clientBaseVo;
    public static SelfImageView startImageView;//启动页图片，启动广告结束后由它继续启动

    public LinearLayout linearLayoutMain;
    public PageGroup pageGroup;
    public ISplashPageLoadListener iSplashPageLoadListener;
    /**
     * Shown by loadClientBase and switched to an error with reload on either failed reply; it is
     * hidden once the pages are saved.
     */
    private LoadDataProgress loadProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HQCHApplication.mainActivity = this;
        setContentView(R.layout.main);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        YYGYContants.screenWidth = metrics.widthPixels;
        YYGYContants.screenHeight = metrics.heightPixels;
        // Example: a 1080-pixel-wide screen gives 1080 / 320 = 3.375, the factor
        // FunctionPublic.getConvertValue multiplies by.
        YYGYContants.scaleUnite = metrics.widthPixels / 320f;//页面按320宽设计
        linearLayoutMain = findViewById(R.id.linearLayoutMain);
        pageGroup = new PageGroup(this);
        iSplashPageLoadListener = new ISplashPageLoadListener() {
            @Override
            public void onLoadSplashPageSuccess() {
                loadProgress.hidden();
            }
        };
        loadProgress = findViewById(R.id.wid_loaddata);
        loadProgress.setInterfaceRef(new IReloadDataProgress() {
            @Override
            public void reloadData() {
                loadClientBase();
            }
        });
        loadClientBase();
        initPush();
    }

    /**
     * 请求客户端设置
     */
    private void loadClientBase() {
        loadProgress.show(R.string.loaddata);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        WebServicePool pool = new WebServicePool(1, clientHandler, "json", PublicUtil.map2Json(params),
                "http://ws.software.example", YYGYContants.UPDATA_SUBURL, "getClientBaseInfo");
        pool.doRequest(pool);
    }

    /**
     * 请求页面定义，存为资源目录中的fun_页面id.json
     */
    private void loadPages() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        // Request id 2 is what clientHandler checks to tell the page-list reply from the settings
        // reply.
        WebServicePool pool = new WebServicePool(2, clientHandler, "json", PublicUtil.map2Json(params),
                "http://ws.software.example", YYGYContants.UPDATA_SUBURL, "getAppPageList");
        pool.doRequest(pool);
    }

    /**
     * Writes each entry of the reply's pageList object to fun_<key>.json in the resource folder as
     * UTF-8 JSON text, replacing any file of that name; {"pageList":{"12":{...}}} yields
     * fun_12.json. A reply without a pageList object, or a failed write, is caught and returns
     * false.
     */
    private boolean savePages(String result) {
        try {
            JsonObject pages = JsonParser.parseString(result).getAsJsonObject().getAsJsonObject("pageList");
            String dir = HQCHApplication.getInstance().getAppPrivateFolderResourceDir();
            for (Map.Entry<String, JsonElement> page : pages.entrySet()) {
                try (FileOutputStream fos = new FileOutputStream(new File(dir, "fun_" + page.getKey() + ".json"))) {
                    fos.write(page.getValue().toString().getBytes("UTF-8"));
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final Handler clientHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = msg.getData().getString("soresult");
            if (msg.what == 2) {
                // checkResult runs first, so savePages only sees replies that pass it; either
                // failure shows the error with reload.
                if (!YYGYContants.checkResult(result) || !savePages(result)) {
                    loadProgress.showError(R.string.loadfail, true, false, "255");
                    return;
                }
                loadProgress.hidden();
                // clientBaseVo is already set here, because loadPages is only called after the
                // settings reply stores it.
                pageGroup.goNextPage(null, clientBaseVo.getnPageId(), false, null, null);
                return;
            }
            // A failed check or parse leaves vo null and keeps the previous clientBaseVo.
            ClientBaseVo vo = YYGYContants.checkResult(result) ? JsonParserUtil.parseJson2Vo(result, ClientBaseVo.class) : null;
            if (vo == null) {
                loadProgress.showError(R.string.loadfail, true, false, "255");
                return;
            }
            clientBaseVo = vo;
            HQCHApplication.havePromote = vo.getHavePromote();
            // The theme colour changes only when the server sends one; FunctionPublic and the
            // dialogs read it for text, button and icon colours.
            if (vo.getStyle_userCenterNavBgColor() != null) {
                HQCHApplication.PERSIONCENTER_TOP_COLOR = vo.getStyle_userCenterNavBgColor();
            }
            setTitle(vo.getName());
            loadPages();
        }
    };

    /**
     * 初始化推送：向推送服务登记本机的会员（开启lbs推送时还有位置），并设闹钟每隔PUSH_TIME由AlarmBroadCast刷新
     */
    public void initPush() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        params.put("memberId", new ClientPersionInfo(this).getUserId());
        // Location is sent only when LBS is on for the app and the user's lbs_on_off preference,
        // which defaults to that same flag, is also on.
        if (HQCHApplication.isLBSopen && PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("lbs_on_off", HQCHApplication.isLBSopen)) {
            params.put("areaCode", HQCHApplication.adCode);
            // Longitude comes first: 116.4 and 39.9 give "116.4,39.9".
            params.put("location", HQCHApplication.currentLng + "," + HQCHApplication.currentLat);
        }
        // The reply goes to a fresh Handler whose default handleMessage does nothing, so the
        // result is not read.
        WebServicePool pool = new WebServicePool(2, new Handler(), "json", PublicUtil.map2Json(params),
                "http://ws.push.example", YYGYContants.MSG_PUSH_URL, "updatePushMember");
        pool.doRequest(pool);

        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmBroadCast.class), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // First fires PUSH_TIME ms from now, then every PUSH_TIME ms, waking the device. The same
        // intent and request code 0 give the same PendingIntent, so a later call replaces this
        // alarm instead of adding another.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + YYGYContants.PUSH_TIME,
                YYGYContants.PUSH_TIME, alarmIntent);
    }

    /**
     * 缓存启动广告图片，下次启动时展示
     */
    public void downLoadSplashImage2Cache(List<SplashItemVo> splashPicList) {
        for (SplashItemVo item : splashPicList) {
            new PicassoDownLoadImg().downLoadImgWithPicasso(this, item.getPicUrl());
        }
    }

    /**
     * 获取位置，结果保存后广播cn.cyrenia.ckj11222531.baidulocation
     */
    public void getBaiduLocation() {
        final LocationClient locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Address details are requested so the listener can read the area and city codes.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stops after the first callback, so each call is a single lookup.
                locationClient.stop();
                // Only GPS or network fixes are stored; other result types leave the previous
                // location fields untouched and send no broadcast.
                if (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation) {
                    return;
                }
                HQCHApplication.currentLat = location.getLatitude();
                HQCHApplication.currentLng = location.getLongitude();
                HQCHApplication.adCode = location.getAdCode();
                HQCHApplication.mHelper.setBaiduCityCode(location.getCityCode());
                HQCHApplication.mHelper.setBaiduAdcode(location.getAdCode());
                YYGYContants.LOCATION_DETAIL = location;
                sendBroadcast(new Intent(YYGYContants.BROADCAST_ACTION_LOCATION));
            }
        });
        locationClient.start();
    }

    @Override
    public void onBackPressed() {
        // Back navigates within the page group instead of using the default activity handling.
        pageGroup.pageBack();
    }
}
