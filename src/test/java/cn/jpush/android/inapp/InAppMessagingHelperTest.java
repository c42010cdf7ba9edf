/*
 * Exercises InAppMessagingHelper's banner messages over a plain Robolectric activity. setUp serves
 * a small BMP picture at /pic/banner.bmp from the backend files map, registers the helper for
 * activity lifecycle callbacks, and starts the activity. Some tests pass PushEntity messages to
 * processMessage and read the outcome from broadcast intents and from ReportHelper log lines
 * carrying numeric codes. Others call showInAppMessage and find the banner as an attached window
 * view other than the activity's decor view. Timing is checked by idling the main looper for set
 * durations.
 */
package cn.jpush.android.inapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.host.Host;
import cn.cyrenia.stub.Backend;
import cn.jpush.android.data.PushEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InAppMessagingHelperTest {
    /**
     * Action of the broadcast sent for a message that passes the checks; broadcasts reads its msg
     * id extra.
     */
    private static final String ARRIVED = "cn.jpush.android.intent.INAPP_MESSAGE_ARRIVED";
    /** A 1x1 24-bit BMP (every byte below 0x80, so it travels as text in the stand-in's files map). */
    private static final String BMP = "BM:\0\0\0\0\0\0\0" + "6\0\0\0(\0\0\0\1\0\0\0\1\0\0\0\1\0\30\0\0\0\0\0\4\0\0\0"
            + "\23\13\0\0\23\13\0\0\0\0\0\0\0\0\0\0" + "\40\100\140\0";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same instance registered for lifecycle callbacks in setUp is the one whose show and
     * dismiss methods the tests call.
     */
    private final InAppMessagingHelper helper = InAppMessagingHelper.getInstance();
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // Every message's image URL points at this entry, so the banner's picture is fetched from
        // here.
        Backend.state().getAsJsonObject("files").addProperty("/pic/banner.bmp", BMP);
        // the push SDK's part: it follows the app's activities and hands the helper its messages
        app.registerActivityLifecycleCallbacks(helper);
        // The activity is started after registration, so the helper receives its lifecycle
        // callbacks from creation on.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    /**
     * Each call builds a message with the same image, link, duration and limits; only the id,
     * title and content vary, and some tests then change single fields.
     */
    private static PushEntity message(String id, String title, String content) {
        PushEntity entity = new PushEntity();
        entity.messageId = id;
        entity.inAppType = 1;
        entity.inAppShowType = 2;
        entity.inAppTitle = title;
        entity.inAppContent = content;
        entity.inAppImageUrl = HQCHApplication.IP_CMS + "/pic/banner.bmp";
        entity.deeplink = HQCHApplication.IP_CMS + "/about.html";
        // A duration of 3 matches the banner test, where the banner is still shown at 2.5 s and
        // gone by 3.5 s.
        entity.inAppDisplayDuration = 3;
        entity.inAppLimitCount = 1;
        entity.inAppLimitInterval = 60;
        entity.inAppFilterSsp = 1;
        entity.inAppSendToUser = 1;
        return entity;
    }

    private List<String> broadcasts(String action) {
        List<String> ids = new ArrayList<String>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Only intents with the given action count, and each adds its msg id extra in send
            // order.
            if (action.equals(intent.getAction())) ids.add(intent.getStringExtra("cn.jpush.android.MSG_ID"));
        }
        return ids;
    }

    private static boolean reported(String id, int code) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportHelper")) {
            // Matches the exact text with msg id and code; other lines under the tag are ignored.
            if (item.msg.equals("report msgId:" + id + " code:" + code)) return true;
        }
        return false;
    }

    /** The banner window added over the activity, or null. */
    private ViewGroup banner() {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View view : windows.getViews()) {
            // A banner that has been removed is no longer attached, so the method then returns
            // null.
            if (view != activity.getWindow().getDecorView() && view.isAttachedToWindow()) return (ViewGroup) view;
        }
        return null;
    }

    private ViewGroup showAndWait(PushEntity entity) throws InterruptedException {
        helper.showInAppMessage(app, entity);
        // The banner window appears later, so the test waits for it before returning it.
        Host.idleUntil(() -> banner() != null);
        return banner();
    }

    @Test
    public void aMessageThatPassesTheChecksIsBroadcastAsArrived() throws Exception {
        InAppMessagingHelper.processMessage(app, message("m1", "新品上架", "今日八折"));
        Host.idleUntil(() -> !broadcasts(ARRIVED).isEmpty());
        assertEquals(Arrays.asList("m1"), broadcasts(ARRIVED));
    }

    @Test
    public void aMessageTooSoonAfterTheLastADuplicateOrInTheBackgroundIsNotBroadcast() throws Exception {
        showAndWait(message("m1", "新品上架", "今日八折"));
        // m1 has been shown just before, and the checks that follow are made against it.
        helper.dismissFiam(app);

        InAppMessagingHelper.processMessage(app, message("m2", "会员日", "积分翻倍"));
        // m2 comes right after m1 and is reported with code 1202.
        Host.idleUntil(() -> reported("m2", 1202));

        PushEntity same = message("m3", "新品上架", "今日八折");
        same.inAppLimitCount = 0;
        InAppMessagingHelper.processMessage(app, same);
        // m3 repeats m1's title and content with a limit count of 0 and is reported with code
        // 1227.
        Host.idleUntil(() -> reported("m3", 1227));

        // Pausing and stopping the activity puts the app in the background before m4 arrives, and
        // m4 is reported with code 1200.
        controller.pause().stop();
        PushEntity later = message("m4", "会员日", "积分翻倍");
        later.inAppLimitCount = 0;
        InAppMessagingHelper.processMessage(app, later);
        Host.idleUntil(() -> reported("m4", 1200));
        // None of the three messages was broadcast as arrived.
        assertTrue(broadcasts(ARRIVED).isEmpty());
    }

    @Test
    public void showingPutsABannerWithTitleTextAndImageOverTheActivityUntilItsTimeIsUp() throws Exception {
        ViewGroup banner = showAndWait(message("m1", "新品上架", "今日八折"));
        // The banner shows the title, the content and a × close text, in that order.
        assertEquals(Arrays.asList("新品上架", "今日八折", "×"), Host.texts(banner));
        ImageView image = (ImageView) banner.getChildAt(0);
        // A bitmap one pixel wide shows the picture was fetched and decoded.
        assertEquals(1, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, params.type);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        // Showing the banner sends the interval arrived broadcast for m1.
        assertEquals(Arrays.asList("m1"), broadcasts("cn.jpush.android.intent.IN_APP_MSG_ARRIVED_INTERVAL"));

        // At 2.5 s the banner is still up; one more second passes the three-second display time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNotNull(banner());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(null, banner());
        // A banner that times out sends one dismiss broadcast.
        assertEquals(Arrays.asList("m1"), broadcasts("cn.jpush.android.intent.IN_APP_MSG_DISMISS_INTERVAL"));
    }

    @Test
    public void dismissFiamTakesTheBannerAwayAtOnce() throws Exception {
        File picture = new File(app.getFilesDir(), "banner.bmp");
        FileOutputStream out = new FileOutputStream(picture);
        // The picture can also be a local file. Writing the text as ISO-8859-1 turns each char
        // into one byte.
        out.write(BMP.getBytes(StandardCharsets.ISO_8859_1));
        out.close();
        PushEntity entity = message("m5", "外卖满减", "满30减5");
        entity.inAppImageUrl = picture.getPath();
        // inAppShowPos 1 places the banner at the bottom, as the gravity check shows.
        entity.inAppShowPos = 1;
        ViewGroup banner = showAndWait(entity);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((WindowManager.LayoutParams) banner.getLayoutParams()).gravity);

        helper.dismissFiam(app);
        // dismissFiam removes the window right away, with no looper idling.
        assertEquals(null, banner());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Even after five seconds, a banner taken away by dismissFiam has sent no dismiss
        // broadcast, unlike one that times out.
        assertTrue(broadcasts("cn.jpush.android.intent.IN_APP_MSG_DISMISS_INTERVAL").isEmpty());
    }
}
