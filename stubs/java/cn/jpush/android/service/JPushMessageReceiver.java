/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the base of the app's push
 * receiver; by default every in-app message may be shown.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public boolean isNeedShowInAppMessage(Context context, NotificationMessage message, String currentActivityName) {
        return true;
    }

    public void onInAppMessageUnShow(Context context, NotificationMessage message) {
    }
}
