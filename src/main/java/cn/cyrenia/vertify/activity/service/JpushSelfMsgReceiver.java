/*
 * Receives push broadcasts and turns custom messages into system notifications. onReceive logs the
 * notification-received and opened events. For custom messages it passes the extras to
 * handlePushExtras, which parses the JSON into a JPushReturnVo held in a field. The message type
 * and URL type then choose an Intent: a web page from buildWebIntent, a schema target from
 * PushSchemaUtil, or an order or form screen from buildTargetIntent. showNotification posts that
 * intent under a random code and posts nothing when the intent is null.
 */
package cn.cyrenia.vertify.activity.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PushSchemaUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.base.JPushReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyOrderDetail;
import cn.cyrenia.vertify.activity.buy.BuyVirtualOrderDetail;
import cn.cyrenia.vertify.activity.free.function.FormDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;
import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;
import cn.cyrenia.vertify.base.PushWebView;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收jpush消息(包括通知消息和自定义消息)
 */
public class JpushSelfMsgReceiver extends BroadcastReceiver {
    private static final String logTag = "JpushSelfMsgReceiver";
    /**
     * Fetched from the system on the first notification and reused afterwards.
     */
    private NotificationManager notificationManager;
    /**
     * Assigned only when the extras parse to a non-empty JSON object.
     */
    private JPushReturnVo pushVo;


    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("jpush onReceive: 推送來了--------------------------------------------------------->" + intent.getAction());
        Log.e("lck", "jpush onReceive: 推送來了--------------------------------------------------------->" + "推送來了");
        Bundle bundle = intent.getExtras();
        // Only custom messages lead to a notification. The other two actions are logged and
        // otherwise ignored.
        if (intent.getAction().equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Log.i(logTag, "jpush 標題:【" + title + "】，內容：【" + content + "】，附加參數:【" + extras + "】");
        } else if (intent.getAction().equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            handlePushExtras(context, bundle);
            Log.i(logTag, "jpush 接收到的消息是:【" + message + "】");
        } else if (intent.getAction().equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            Log.i(logTag, "jpush 用戶正在打開通知");
        }
    }

    /**
     * 处理extras中的自定义消息
     */
    private void handlePushExtras(Context context, Bundle bundle) {

        // The extras arrive as a JSON string; a missing or empty one skips parsing.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extras)) {
            try {
                // Building a JSONObject first checks that the string is valid JSON before it is
                // passed to JsonParserDyn. A parse error is caught and printed.
                JSONObject extrasJson = new JSONObject(extras);
                if (null != extrasJson && extrasJson.length() > 0) {
                    pushVo = (JPushReturnVo) JsonParserDyn.parseJson2Vo(extras, JPushReturnVo.class);
                    Log.e("lck", "jpush 接收到推送了extras: --------->" + extras);
                    Log.e("lck", "jpush 接收到推送了: --------->" + pushVo);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // The message type picks between system and user messages. For system messages the URL
        // type then picks a web page or a schema link, and any other combination posts nothing.
        if (pushVo != null) {
            if (pushVo.getMsgType() == YYGYContants.MSG_TYPE_SYSTEM) {//系统消息
                if (pushVo.getUrlType() == YYGYContants.PUSH_TYPE_SELFPAGE) {//自定义页面消息
                    System.out.println(">>>>>自定义页面消息");
                    showNotification(buildWebIntent(pushVo), pushVo.getTitle(), pushVo.getContent());
                } else if (pushVo.getUrlType() == YYGYContants.PUSH_TYPE_LINK) {//自定义链接消息
                    System.out.println(">>>>>自定义链接消息");
                    showNotification(PushSchemaUtil.jump2diffFunction(HQCHApplication.getInstance(), pushVo), pushVo.getTitle(), pushVo.getContent());
                }
            } else if (pushVo.getMsgType() == YYGYContants.MSG_TYPE_USER) {//用户消息
                System.out.println(">>>>>用户消息");
                // User messages use the fixed title "新的消息" and put the payload title in the
                // content text.
                showNotification(buildTargetIntent(pushVo), "新的消息", pushVo.getTitle());
            }
        }
    }

    /**
     * 显示通知栏点击跳转
     */
    private void showNotification(Intent intent, String title, String content) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) HQCHApplication.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // A random value from 0 to 9999 serves as both the PendingIntent request code and the
        // notification id. Separate pushes therefore usually get separate entries, but two pushes
        // that draw the same value replace each other.
        int notifyCode = new Random().nextInt(10000);

        // buildTargetIntent returns null for unknown push types, and then no notification is
        // shown.
        if (null != intent) {
            // setFlags replaces any existing flags on the intent. CLEAR_TOP removes the activities
            // above an existing instance of the target when the notification is opened.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pushIntent = PendingIntent.getActivity(
                    HQCHApplication.getInstance(), notifyCode, intent, 0);
            // Builds an android.resource URI from the package name and a fixed resource number. It
            // is used as the sound for both the channel and the notification.
            Uri uri = Uri.parse("android.resource://" + HQCHApplication.getInstance().getPackageName() + "/2131492864");

            Notification notification;
            // From API 26 a notification must name a channel. Creating a channel whose id already
            // exists keeps that channel's sound and importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "channel_01";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "消息", importance);
                notificationChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);

                notification = new Notification.Builder(HQCHApplication.getInstance())
                        .setChannelId(channelId)
                        .setContentTitle(title).setContentText(content)
                        .setContentIntent(pushIntent).setSound(uri)
                        .setSmallIcon(R.drawable.icon).build();
            } else {
                notification = new Notification.Builder(HQCHApplication.getInstance())
                        .setContentTitle(title).setContentText(content)
                        .setContentIntent(pushIntent).setSound(uri)
                        .setSmallIcon(R.drawable.icon).build();
            }

            // Auto-cancel removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notifyCode, notification);
        }


    }

    /**
     * 用戶消息点击的通知栏用
     */
    private Intent buildTargetIntent(JPushReturnVo pushVo) {

        // The push type is compared as a string. 603 opens the released-info list, 1 opens the
        // hotel order list, and 600, 599 and 602 open order detail screens with infoReleaseId
        // under "id" or "orderId". 606 opens the form detail with "formId" and a fixed title. Any
        // other type leaves intent null.
        Intent intent = null;
        Bundle bundle = new Bundle();
        if ("603".equals(pushVo.getPushType())) {//信息审核消息
            intent = new Intent(HQCHApplication.getInstance(), InfoMyReleaseInfoList.class);

            // Types 1 and 2 are copied into auditStatus. Types 3, 4 and 5 add nothing, so the list
            // opens without that extra.
            if ("1".equals(pushVo.getType())) {
                bundle.putString("auditStatus", "1");
            } else if ("2".equals(pushVo.getType())) {
                bundle.putString("auditStatus", "2");
            } else if ("3".equals(pushVo.getType()) || "4".equals(pushVo.getType())) {
            } else if ("5".equals(pushVo.getType())) {
            }

            intent.putExtras(bundle);
        } else if ("1".equals(pushVo.getPushType())) {//酒店订单列表
            intent = new Intent(HQCHApplication.getInstance(), HotelOrderList.class);
        } else if ("600".equals(pushVo.getPushType())) {//购买服务订单推送
            intent = new Intent(HQCHApplication.getInstance(), BuyOrderDetail.class);
            bundle.putString("id", pushVo.getInfoReleaseId());
            intent.putExtras(bundle);
        } else if ("599".equals(pushVo.getPushType())) {//购买虚拟商品订单推送
            intent = new Intent(HQCHApplication.getInstance(), BuyVirtualOrderDetail.class);//虚拟商品订单详情
            bundle.putString("orderId", pushVo.getInfoReleaseId());
            intent.putExtras(bundle);
        } else if ("602".equals(pushVo.getPushType())) {//生活服务订单
            intent = new Intent(HQCHApplication.getInstance(), LivaeServiceOrderDetail.class);//到达详情页面
            bundle.putString("orderId", pushVo.getInfoReleaseId());//设置订单id
            intent.putExtras(bundle);
        } else if ("606".equals(pushVo.getPushType())) {//表单消息
            intent = new Intent(HQCHApplication.getInstance(), FormDetail.class);//到达详情页面
            bundle.putString("formId", pushVo.getInfoReleaseId());
            bundle.putString("title", "表单详情");
            intent.putExtras(bundle);
        } else {
            //不做处理
        }

        return intent;
    }

    /**
     * 自定页面通知栏点击用
     */
    private Intent buildWebIntent(JPushReturnVo pushVo) {
        // Copies id, content, title and URL into extras for PushWebView under the keys "id",
        // "content", "title" and "urlStr".
        Bundle bundle = new Bundle();
        bundle.putString("id", pushVo.getId());
        bundle.putString("content", pushVo.getContent());
        bundle.putString("title", pushVo.getTitle());
        bundle.putString("urlStr", pushVo.getUrl());
        Intent webIntent = new Intent(HQCHApplication.getInstance(),
                PushWebView.class);
        webIntent.putExtras(bundle);
        return webIntent;
    }

}
