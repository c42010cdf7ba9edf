/*
 * Tests send broadcasts shaped like the push SDK's intents to the app and inspect the notification
 * each one posts. push snapshots the notification manager before sending, so only notifications
 * posted by that one broadcast are returned. opened extracts the intent inside a notification's
 * contentIntent, and assertIntent from PushSchemaUtilTest checks its target and extras. The tests
 * cover page messages, link messages, user notices keyed by pushType, and inputs that must post
 * nothing.
 */
package cn.cyrenia.vertify.activity.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.vertify.base.PushWebView;

import static cn.cyrenia.mcd.util.PushSchemaUtilTest.assertIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush custom messages arrive as the SDK broadcasts them; each posts a notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class JpushSelfMsgReceiverTest {
    /**
     * Only this action carries custom messages; the last test sends other actions to check that
     * they post nothing.
     */
    private static final String MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Sends the message as JPush does and returns the notification it posted (null when none). */
    private Notification push(String action, String extras) {
        // Earlier sends in the same test stay in the manager. Removing the before-list leaves only
        // new notifications, and the first of those is returned.
        List<Notification> before = shadowOf(manager).getAllNotifications();
        // The category is the app's package name. The JSON payload travels in the extra key, next
        // to a fixed message text.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "m").putExtra("cn.jpush.android.EXTRA", extras));
        // Idling the main looper lets the receiver run before the manager is read again.
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        posted.removeAll(before);
        return posted.isEmpty() ? null : posted.get(0);
    }

    private static Intent opened(Notification n) {
        // This is the intent saved in the PendingIntent, which is what tapping the notification
        // would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void aSelfPageMessageOpensThePushPageWithTitleContentAndUrl() {
        // msgType 1 with urlType 2 is a page message. Its id, title, content and url become
        // PushWebView extras, the url under "urlStr".
        Notification n = push(MESSAGE, "{\"msgType\":1,\"urlType\":2,\"id\":\"7\","
                + "\"title\":\"周末活动\",\"content\":\"全场八折\",\"url\":\"http://cms.example/page/7\"}");
        assertEquals("周末活动", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("全场八折", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("channel_01", n.getChannelId());
        // The resource id value is asserted so the sound URI on the next line can be compared as a
        // literal.
        assertEquals(2131492864, R.raw.push_sound);
        assertEquals("android.resource://cn.cyrenia.ckj11222531/2131492864", n.sound.toString());
        // The auto-cancel bit must be set in flags.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertIntent(opened(n), "PushWebView", "id", "7", "title", "周末活动", "content", "全场八折",
                "urlStr", "http://cms.example/page/7");

        // Building PushWebView from the notification's intent shows the title and loads the url in
        // its WebView.
        PushWebView page = Robolectric.buildActivity(PushWebView.class, opened(n)).setup().get();
        assertEquals("周末活动", page.getTitle().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://cms.example/page/7", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aLinkMessageOpensTheLinkedFunction() {
        // urlType 1 with contentType 5 opens product detail. dynamicId becomes the "id" extra and
        // isNeedMatch is "1".
        Notification n = push(MESSAGE, "{\"msgType\":1,\"urlType\":1,\"contentType\":5,\"dynamicId\":\"p9\",\"title\":\"新品\"}");
        assertEquals("新品", n.extras.getString(Notification.EXTRA_TITLE));
        assertIntent(opened(n), "BuyProductDetailNew", "id", "p9", "isNeedMatch", "1");
    }

    @Test
    public void userNoticesOpenTheirOrderFormHotelAndInfoReleaseScreens() {
        // User notices share this prefix; each call appends a different pushType.
        String user = "{\"msgType\":2,\"title\":\"订单已发货\",\"infoReleaseId\":\"o5\",\"pushType\":";
        Notification n = push(MESSAGE, user + "\"600\"}");
        // The title is a fixed generic string, and the message's own title becomes the
        // notification text.
        assertEquals("新的消息", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("订单已发货", n.extras.getString(Notification.EXTRA_TEXT));
        assertIntent(opened(n), "BuyOrderDetail", "id", "o5");
        // pushType picks the screen and the extra name for the id: 599 sends it as "orderId",
        // while 600 sends it as "id".
        assertIntent(opened(push(MESSAGE, user + "\"599\"}")), "BuyVirtualOrderDetail", "orderId", "o5");
        assertIntent(opened(push(MESSAGE, user + "\"602\"}")), "LivaeServiceOrderDetail", "orderId", "o5");
        assertIntent(opened(push(MESSAGE, user + "\"606\"}")), "FormDetail", "formId", "o5", "title", "表单详情");
        assertIntent(opened(push(MESSAGE, user + "\"1\"}")), "HotelOrderList");
        // For 603, type "2" adds auditStatus "2"; type "4" opens the same list without that extra.
        assertIntent(opened(push(MESSAGE, user + "\"603\",\"type\":\"2\"}")), "InfoMyReleaseInfoList", "auditStatus", "2");
        Intent other = opened(push(MESSAGE, user + "\"603\",\"type\":\"4\"}"));
        assertIntent(other, "InfoMyReleaseInfoList");
        assertNull(other.getStringExtra("auditStatus"));
    }

    @Test
    public void unknownNoticesAndPlainNotificationsPostNothing() {
        // An unknown pushType, an empty payload and the NOTIFICATION_RECEIVED and
        // NOTIFICATION_OPENED actions each post nothing.
        assertNull(push(MESSAGE, "{\"msgType\":2,\"pushType\":\"999\"}"));
        assertNull(push(MESSAGE, ""));
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"msgType\":1,\"urlType\":2}"));
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"msgType\":1,\"urlType\":2}"));
    }
}
