/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: facts about this app, other
 * installed apps and WeChat.
 */
package cn.jpush.android.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;

import cn.jpush.android.display.InAppActivityTracker;

public class AppUtils {
    private static final String WECHAT = "com.tencent.mm";

    public static boolean isAppForeground(Context context) {
        return InAppActivityTracker.isAppForeground(context);
    }

    public static String getCurrentActivityName(Context context) {
        return InAppActivityTracker.getCurrentActivityName();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isWechatInstalled(Context context) {
        return isPackageInstalled(context, WECHAT);
    }

    public static boolean isWechatSupportMiniProgram(Context context) {
        return WXAPIFactory.createWXAPI(context, null).getWXAppSupportAPI() >= Build.LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT;
    }

    /** 应用在JPush配置的微信AppId (这个应用没有配置) */
    public static String getLocalWxAppId(Context context) {
        return null;
    }

    public static String getAppSignMd5(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        return md5(info.signatures[0].toByteArray());
    }

    public static String hashString(String text) {
        return text == null ? "" : md5(text.getBytes());
    }

    private static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
