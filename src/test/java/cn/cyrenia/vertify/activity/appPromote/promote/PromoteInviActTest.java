/*
 * Checks the promoter invite screen against the test backend: that it shows posters with the
 * invite code and a matching QR code, sends a share request, and recovers from a failed load. Each
 * test first sets the member id, then builds PromoteInviAct and waits on the gallery adapter or
 * the load widget. The second and third tests edit `Backend.state()` between the first load and a
 * retry click, so the retry sees different data. `decode` reads a poster's QR bitmap back to text
 * so the link can be compared as a string.
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.vertify.activity.share.ShareActNew;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromoteInviActTest {

    @Before
    public void setUp() throws Exception {
        // Main.clientBaseVo is set to null before Main is launched, so the wait below can only end
        // once Main has filled it again during this test's launch, not from an earlier value.
        Host.prepare();
        Main.clientBaseVo = null;
        Robolectric.buildActivity(Main.class).setup();
        Host.idleUntil(() -> Main.clientBaseVo != null);
    }

    /**
     * Copies the bitmap row by row into an ARGB array with stride w, turns it into a luminance
     * image, binarizes it, and runs the ZXing QR reader on it. ZXing throws if no QR code is
     * found, so a poster without a readable code fails the test here.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void theInviteScreenShowsThePostersWithTheCodeAndItsQrCode() throws Exception {
        // The member id is stored before the activity is built because the activity's load during
        // setup uses it; m1001 is a member whose load succeeds and yields the code TG1001.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("m1001");
        PromoteInviAct act = Robolectric.buildActivity(PromoteInviAct.class).setup().get();
        ViewPager pager = act.findViewById(R.id.promote_invi_gallery);
        Host.idleUntil(() -> pager.getAdapter() != null);
        assertEquals("我的推广", ((TextView) act.findViewById(R.id.topmenu_tv_title)).getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        String data = shadowOf(act.webView).getLastLoadDataWithBaseURL().data;
        assertEquals("<p>好友通过你的邀请码注册，你得10元奖励</p>", data);

        // Builds page 1 (the second poster) into a new ViewPager, so its views can be read without
        // scrolling the real gallery.
        View card = (View) pager.getAdapter().instantiateItem(new ViewPager(act), 1);
        assertEquals("TG1001", ((TextView) card.findViewById(R.id.item_invi_tv_code)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.item_invi_code)).getDrawable()).getBitmap();
        assertEquals("http://m.example/promote/reg?inviteCode=TG1001", decode(qr));

        act.findViewById(R.id.promote_invi_tv_share).performClick();
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(ShareActNew.class.getName(), share.getComponent().getClassName());
        assertEquals("1", share.getStringExtra("isSpread"));
        assertEquals("", share.getStringExtra("targetUrl"));
        // The shared picture must be 1500 wide with a 470:265 aspect ratio; with integer division
        // the height is 1500 * 470 / 265 = 705000 / 265 = 2660.
        assertEquals(1500, ShareActNew.sharePicBitMap.getWidth());
        assertEquals(1500 * 470 / 265, ShareActNew.sharePicBitMap.getHeight());
    }

    @Test
    public void aMemberWhoIsNotAPromoterSeesTheLoadErrorAndTheRetryLoadsThePosters() throws Exception {
        // Member m1003 is not a promoter in the backend data, so the detail load fails and the
        // load widget shows the load-fail text instead of the posters.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("m1003");
        PromoteInviAct act = Robolectric.buildActivity(PromoteInviAct.class).setup().get();
        View progress = act.findViewById(R.id.wid_loaddata);
        Host.idleUntil(() -> progress.getVisibility() == View.VISIBLE);
        assertTrue(Host.texts(progress).contains(act.getString(R.string.loadfail)));

        // Makes m1003 a promoter so the retry triggered by clicking the load widget succeeds and
        // the widget is hidden.
        cn.cyrenia.stub.Backend.state().getAsJsonObject("promote").getAsJsonObject("members")
                .getAsJsonObject("m1003").addProperty("isPromoter", "1");
        progress.performClick();
        ViewPager pager = act.findViewById(R.id.promote_invi_gallery);
        Host.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void shareWaitsForTheDetailAndNeedsAPoster() throws Exception {
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("m1003");
        PromoteInviAct act = Robolectric.buildActivity(PromoteInviAct.class).setup().get();
        View progress = act.findViewById(R.id.wid_loaddata);
        Host.idleUntil(() -> progress.getVisibility() == View.VISIBLE);
        // The detail has not loaded yet, so this share click must not start any activity.
        act.findViewById(R.id.promote_invi_tv_share).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());

        com.google.gson.JsonObject promote = cn.cyrenia.stub.Backend.state().getAsJsonObject("promote");
        promote.getAsJsonObject("members").getAsJsonObject("m1003").addProperty("isPromoter", "1");
        // An empty picList lets the detail load while leaving no poster, so the second share click
        // must start nothing either.
        promote.getAsJsonObject("share").add("picList", new com.google.gson.JsonArray());
        progress.performClick();
        Host.idleUntil(() -> progress.getVisibility() == View.GONE);
        act.findViewById(R.id.promote_invi_tv_share).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
