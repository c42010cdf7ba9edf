/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: tells the app about an in-app
 * message with a broadcast to its own package (message id, title and content as the SDK's extras).
 */
package cn.jpush.android.dispatch;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.PushEntity;
import cn.jpush.android.helper.Logger;

public class InAppMessageSender {

    public static void send(Context context, String action, PushEntity pushEntity, Intent intent) {
        Intent send = intent == null ? new Intent() : intent;
        send.setAction(action);
        send.setPackage(context.getPackageName());
        send.putExtra("cn.jpush.android.MSG_ID", pushEntity.messageId);
        send.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", pushEntity.inAppTitle);
        send.putExtra("cn.jpush.android.ALERT", pushEntity.inAppContent);
        Logger.d("InAppMessageSender", "send " + action + " msgId:" + pushEntity.messageId);
        context.sendBroadcast(send);
    }
}
