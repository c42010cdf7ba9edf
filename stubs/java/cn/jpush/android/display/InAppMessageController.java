/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the in-app display history
 * (show times and the contents shown, in the SDK's preferences), its frequency and same-content checks, and the tap.
 */
package cn.jpush.android.display;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.common.AppUtils;
import cn.jpush.android.data.PushEntity;
import cn.jpush.android.helper.Logger;

public class InAppMessageController {
    private static final String TAG = "InAppMessageController";
    private static final String PREFS = "cn.jpush.android.inapp";
    private static final String KEY_LAST_SHOW_TIME = "last_show_time";
    private static final String KEY_SHOW_TIMES = "show_times";
    private static final String KEY_SHOWN_CONTENTS = "shown_contents";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static long getLastShowTime(Context context) {
        return prefs(context).getLong(KEY_LAST_SHOW_TIME, 0);
    }

    public static synchronized void recordShowTime(Context context) {
        long now = System.currentTimeMillis();
        String times = prefs(context).getString(KEY_SHOW_TIMES, "");
        prefs(context).edit().putLong(KEY_LAST_SHOW_TIME, now)
                .putString(KEY_SHOW_TIMES, times.isEmpty() ? String.valueOf(now) : times + "," + now).apply();
    }

    /** 记住显示过的内容(标题+内容的摘要) */
    public static synchronized void saveMessage(Context context, PushEntity pushEntity) {
        Set<String> contents = new HashSet<String>(prefs(context).getStringSet(KEY_SHOWN_CONTENTS, new HashSet<String>()));
        contents.add(AppUtils.hashString(pushEntity.inAppTitle + pushEntity.inAppContent));
        prefs(context).edit().putStringSet(KEY_SHOWN_CONTENTS, contents).apply();
    }

    /** -1: limitIntervalMs 内已显示了 limitCount 次; 0: 可以显示 */
    public static synchronized int checkFrequency(Context context, int limitCount, long limitIntervalMs) {
        if (limitCount <= 0 || limitIntervalMs <= 0) {
            return 0;
        }
        long since = System.currentTimeMillis() - limitIntervalMs;
        int count = 0;
        for (String time : TextUtils.split(prefs(context).getString(KEY_SHOW_TIMES, ""), ",")) {
            if (Long.parseLong(time) > since) {
                count++;
            }
        }
        return count >= limitCount ? -1 : 0;
    }

    public static boolean hasSameSspNotification(Context context, String contentHash) {
        return prefs(context).getStringSet(KEY_SHOWN_CONTENTS, new HashSet<String>()).contains(contentHash);
    }

    /** 点击: 打开消息的链接, 或目标应用 */
    public static void handleClick(Context context, NotificationMessage message) {
        Intent intent = null;
        if (!TextUtils.isEmpty(message.deeplink)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.deeplink));
        } else if (!TextUtils.isEmpty(message.targetPkgName)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(message.targetPkgName);
        }
        if (intent == null) {
            Logger.w(TAG, "in-app message has no link to open");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
