/*
 * Holds process-wide configuration and state in static fields: the backend address read from a
 * system property, the client flag, theme color, location and feature flags. onCreate publishes
 * the instance, builds mHelper with the client flag, and builds cacheUtil rooted at the private
 * resource directory, so these three statics stay null until the application has been created.
 * Static helpers build a cancelable loading dialog and keep a list of activities.
 */
package cn.cyrenia.ckj11222531;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.cyrenia.mcd.util.CacheUtil;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

/**
 * 应用：全局配置与状态
 */
public class HQCHApplication extends Application {
    /**
     * 后台地址：由设置cms.address给出
     */
    public static final String IP_CMS = System.getProperty("cms.address", "http://localhost:8080");
    public static final String IP_CYRENIA_UPDATE = IP_CMS;
    public static final String CLIENT_FLAG = "ckj11222531";
    public static boolean DEBUG = false;
    public static final String IMAGE_SPLASH_CACHE_PATH = "splash";

    public static HQCHApplication instance;
    public static Main mainActivity;
    public static ClientInitInfoHelpler mHelper;
    public static CacheUtil cacheUtil;

    public static String PERSIONCENTER_TOP_COLOR = "#e62129";//主题色
    public static String havePromote;//是否有推广功能
    public static String adCode;//区域码
    public static double currentLat;
    public static double currentLng;
    public static boolean isLBSopen;//是否开启lbs推送
    public static String isShowOutRange;
    public static boolean ISASSIT_VIEW;//是否为辅助预览

    /**
     * Activities passed to addActivity are appended in call order, duplicates included.
     */
    private static final List<Activity> activityList = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mHelper = new ClientInitInfoHelpler(this, CLIENT_FLAG);
        // getAppPrivateFolderResourceDir creates the folder if it is missing, so paths built by
        // cacheUtil point into an existing directory.
        cacheUtil = new CacheUtil(getAppPrivateFolderResourceDir());
    }

    public static HQCHApplication getInstance() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * strRes must be a string resource id; the dialog is returned without being shown and can be
     * cancelled with the back key.
     */
    public static Dialog createLoadingDialog(Activity activity, int strRes) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(strRes));
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * 可视化资源（页面定义、图片）的私有目录
     */
    public String getAppPrivateFolderResourceDir() {
        File dir = new File(getFilesDir(), "resource");
        // mkdirs returns false when the folder already exists; the result is ignored and the path
        // is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public void initToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }
}
