/*
 * Checks YYGYContants.checkMsgPower against the user state kept by ClientPersionInfo. An empty
 * power list passes, a signed-out user is sent to SmsLogin, a user whose view power is in the list
 * passes, and one without it gets a dialog. Each test builds a plain Activity as the reader, so
 * dialogs and started intents can be read from its shadow.
 */
package cn.cyrenia.ckj11222531;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.cyrenia.host.Host;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.base.PowerWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The read-permission gate that reading screens pass their viewPower through. */
@RunWith(RobolectricTestRunner.class)
public class CheckMsgPowerTest {
    private Activity reader;
    private ClientPersionInfo info;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        reader = Robolectric.buildActivity(Activity.class).setup().get();
        info = new ClientPersionInfo(reader);
    }

    @Test
    public void aPermittedReaderPassesAndASignedOutOneIsSentToLogin() {
        // An empty required list passes even with no user id stored, but the same reader then
        // fails on "1,2" because no user id is set yet.
        assertTrue(YYGYContants.checkMsgPower("", reader));
        assertFalse(YYGYContants.checkMsgPower("1,2", reader));
        Intent login = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(SmsLogin.class.getName(), login.getComponent().getClassName());
        assertEquals(YYGYContants.LOGIN_REQUEST_FROM_PAGE, login.getIntExtra("loginRequestFrom", 0));
        // The reader is already finishing once the login screen has been started.
        assertTrue(reader.isFinishing());

        info.updateUserId("m1");
        info.updateUserViewPower("2");
        // A fresh activity is used because the first reader is finishing; with user m1 and power
        // "2", the list "1,2" contains it, so the check passes.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(YYGYContants.checkMsgPower("1,2", other));
        assertFalse(other.isFinishing());
    }

    @Test
    public void aReaderWithoutPowerGetsTheTipDialogThatOpensThePowerPage() {
        info.updateUserId("m1");
        info.updateUserViewPower("3");
        // With showPowerTip set to 1 in persion_info, the dialog shows the stored tip title
        // instead of the short denial message.
        reader.getSharedPreferences("persion_info", Context.MODE_PRIVATE).edit().putInt("showPowerTip", 1)
                .putString("powerTipTitle", "升级会员可阅读").putString("powerTipUrl", "http://tip.example/vip").commit();
        assertFalse(YYGYContants.checkMsgPower("1,2", reader));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("升级会员可阅读", shadowOf(dialog).getMessage().toString());
        // The negative button is the one that leads to PowerWebView; idling the main looper lets
        // its click handler run before the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(reader).getNextStartedActivity();
        assertEquals(PowerWebView.class.getName(), detail.getComponent().getClassName());
        assertTrue(reader.isFinishing());

        PowerWebView page = Robolectric.buildActivity(PowerWebView.class, detail).setup().get();
        assertEquals("升级会员可阅读", page.getTitle().toString());
        // PowerWebView's WebView is the first child of the content frame, and its last loaded url
        // must be the stored powerTipUrl.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://tip.example/vip", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutTheTipOnlyTheShortDialogShowsAndClosesTheReader() {
        info.updateUserId("m1");
        assertFalse(YYGYContants.checkMsgPower("1", reader));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的阅读权限不足!", shadowOf(dialog).getMessage().toString());
        // Here the reader stays open until the dialog's positive button is pressed and the posted
        // click has run.
        assertFalse(reader.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(reader.isFinishing());
    }
}
