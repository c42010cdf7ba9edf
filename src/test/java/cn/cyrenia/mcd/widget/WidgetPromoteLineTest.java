/*
 * Tests the promotion bar widget against the host's backend. setUp starts Main and waits for
 * Main.clientBaseVo to load. load() then saves a member id, asks the widget for product promotion
 * data and idles until the apply text is filled or the bar is hidden. Where the apply button leads
 * depends on sign-in and promoter status. A login broadcast refreshes the bar. The bar hides when
 * the backend's haveAppSpread flag or HQCHApplication.havePromote is "0".
 */
package cn.cyrenia.mcd.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.vertify.activity.appPromote.promote.PromoteInviAct;
import cn.cyrenia.vertify.activity.appPromote.promote.PromoteRegisterAct;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetPromoteLineTest {
    private Activity host;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // Cleared so the wait below ends only when this run has loaded the client data, not
        // because a value was left by an earlier test.
        Main.clientBaseVo = null;
        Robolectric.buildActivity(Main.class).setup();
        Host.idleUntil(() -> Main.clientBaseVo != null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The member id is saved before the widget is created; null stands for a signed-out user.
     */
    private WidgetPromoteLine load(String memberId) throws Exception {
        new ClientPersionInfo(host).updateUserId(memberId);
        WidgetPromoteLine line = new WidgetPromoteLine(host);
        line.startGetData(WidgetPromoteLine.PROMOTE_TYPE_PRODUCT, "p1");
        // Waits for either outcome, because a hidden bar never gets its apply text.
        Host.idleUntil(() -> apply(line).length() > 0 || line.getVisibility() == View.GONE);
        return line;
    }

    private static String apply(WidgetPromoteLine line) {
        return ((TextView) line.findViewById(R.id.widget_promoteline_tv_apply)).getText().toString();
    }

    /**
     * Returns the class name of the activity that tapping apply started, or null when the tap
     * started none, as when a share listener takes the tap.
     */
    private String tap(WidgetPromoteLine line) {
        line.findViewById(R.id.widget_promoteline_tv_apply).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theBarShowsThePromoteStatusAndLeadsToLoginThenSharing() throws Exception {
        WidgetPromoteLine line = load(null);
        assertEquals(View.VISIBLE, line.getVisibility());
        // Signed out, the bar shows its label, its pitch and the apply prompt in that order, and
        // apply leads to SmsLogin.
        assertEquals("[推广, 分享本商品，好友下单你得佣金, 立即申请推广员]", Host.texts(line).toString());
        assertEquals(SmsLogin.class.getName(), tap(line));

        // 登录后广播刷新分销条
        new ClientPersionInfo(host).updateUserId("m1001");
        // After the member id is saved, this broadcast makes the widget reload; the wait ends when
        // the apply text reads 立即分享.
        host.sendBroadcast(new Intent("cn.cyrenia.ckj11222531.login"));
        Host.idleUntil(() -> "立即分享".equals(apply(line)));
        // With no share listener, the share tap opens PromoteInviAct. Once a listener is set, the
        // same tap calls it and starts no activity.
        assertEquals(PromoteInviAct.class.getName(), tap(line));
        AtomicBoolean shared = new AtomicBoolean();
        line.setOnShareClickListener(() -> shared.set(true));
        assertEquals(null, tap(line));
        assertTrue(shared.get());
        // Unregisters the receiver the widget registered, so it does not outlive the test.
        line.unRegisterBroadCast();
    }

    @Test
    public void aNonPromoterIsSentToApplyAndTheBarHidesWhenPromotionIsOff() throws Exception {
        WidgetPromoteLine line = load("m1003");
        // m1003 is signed in but is not a promoter, so apply leads to the promoter registration
        // screen.
        assertEquals("立即申请推广员", apply(line));
        assertEquals(PromoteRegisterAct.class.getName(), tap(line));

        // With the backend's haveAppSpread at "0" the bar hides. After it is set back to "1", the
        // app-wide havePromote flag at "0" hides the bar on its own.
        Backend.state().getAsJsonObject("promote").getAsJsonObject("promoteBar").addProperty("haveAppSpread", "0");
        assertEquals(View.GONE, load("m1003").getVisibility());
        Backend.state().getAsJsonObject("promote").getAsJsonObject("promoteBar").addProperty("haveAppSpread", "1");
        HQCHApplication.havePromote = "0";
        assertEquals(View.GONE, load("m1003").getVisibility());
    }
}
