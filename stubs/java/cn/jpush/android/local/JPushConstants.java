/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: finds the app's push receiver
 * (the receiver the manifest registers for RECEIVE_MESSAGE).
 */
package cn.jpush.android.local;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class JPushConstants {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static String getMessageReceiverClass(Context context) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return receivers == null || receivers.isEmpty() ? null : receivers.get(0).activityInfo.name;
    }
}
