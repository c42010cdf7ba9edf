/*
 * Passes url strings to WebViewSchemaUtil.jump2diffFunction and checks the Intent each one starts
 * from a plain page activity. A url-<kind>: prefix picks a screen and the rest of the url becomes
 * its extras. A plain web link becomes ACTION_VIEW, and the store scheme becomes a web link or an
 * app link depending on whether the store package is installed. setUp resets the shared info
 * field, prepares the host and starts Main before each test. Pay links depend on whether a member
 * id was saved through ClientPersionInfo.
 */
package cn.cyrenia.mcd.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static cn.cyrenia.mcd.util.PushSchemaUtilTest.assertIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links tapped in a WebView (LiveServiceDetail's description) open the app's own screens by their url- prefix. */
@RunWith(RobolectricTestRunner.class)
public class WebViewSchemaUtilTest {
    private Application app;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // info is static, so a value left by an earlier test would otherwise carry into this one.
        WebViewSchemaUtil.info = null;
        app = RuntimeEnvironment.getApplication();
        // Main is started first so HQCHApplication has a main activity; the push case below sets
        // it back to null to run without one.
        Robolectric.buildActivity(Main.class).setup();
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every url here must be reported as handled. The started Intent is then popped from the
     * page's shadow, so each tap consumes one intent and the next tap sees only its own.
     */
    private Intent tap(String url) {
        assertTrue(WebViewSchemaUtil.jump2diffFunction(page, url));
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void eachPrefixOpensItsScreen() {
        Intent news = tap("url-news:n1");
        assertIntent(news, "DynMsgDetail", "type", "3");
        // The news id does not travel as a plain extra; it sits in a serialized Dyn5007ReturnVo
        // under "vo" in the bundle extra "bund".
        assertEquals("n1", ((Dyn5007ReturnVo) news.getBundleExtra("bund").getSerializable("vo")).getId());
        assertIntent(tap("url-product:p1"), "BuyProductDetailNew", "id", "p1", "isNeedMatch", "1");
        assertIntent(tap("url-form:f1"), "DynMsgSubmit3011Act", "formId", "f1", "jumpType", "1");
        assertIntent(tap("url-tieba:t1"), "TMain", "tiebaId", "t1");
        assertIntent(tap("url-tkshop:k1"), "TakeawayShopDetail", "shopId", "k1");
        // The takeaway product value is split at the hyphen: "k1-g2" gives shop k1 and product g2.
        assertIntent(tap("url-tkproduct:k1-g2"), "TakeAwayProductDetailNew", "shopId", "k1", "productId", "g2");
        // Without a hyphen no activity is started, although the call still reports the link as
        // handled.
        assertNull(tap("url-tkproduct:g2"));
        assertIntent(tap("url-live:v1"), "LiveServiceDetail", "serviceId", "v1");
        assertIntent(tap("url-liveshop:h1"), "LiveServiceDetailHome", "shopId", "h1");
        assertIntent(tap("url-inforeleasehome:i1"), "InfoReleaseNewMainAct", "sourceId", "i1");
        Intent web = tap("https://m.example.com/a");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://m.example.com/a", web.getDataString());
    }

    @Test
    public void linksInAScreenThatAPushOpenedWorkWithoutMain() {
        HQCHApplication.mainActivity = null;
        // A saved member id is needed because the pay video link below checks sign-in.
        new ClientPersionInfo(app).updateUserId("m1");
        assertIntent(tap("url-news:n2"), "DynMsgDetail", "type", "3");
        assertIntent(tap("url-product:p2"), "BuyProductDetailNew", "id", "p2");
        assertIntent(tap("url-form:f2"), "DynMsgSubmit3011Act", "formId", "f2");
        assertIntent(tap("url-payvideo:v2"), "DynPaySourceVideoDetail", "payReadContentId", "v2");
    }

    @Test
    public void taobaoLinksOpenTheTaobaoAppWhenInstalledElseTheBrowser() {
        // Without the store app, the custom scheme is replaced by http and the same host, path and
        // query are opened as a web link.
        assertEquals("http://item.taobao.com/i?id=5", tap("taobao://item.taobao.com/i?id=5").getDataString());
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(app.getPackageManager()).installPackage(taobao);
        // Once the package is known to the package manager, the intent names the app's detail
        // activity and its data keeps the address without any scheme.
        Intent app = tap("taobao://item.taobao.com/i?id=5");
        assertEquals("com.taobao.tao.detail.activity.DetailActivity", app.getComponent().getClassName());
        assertEquals("item.taobao.com/i?id=5", app.getDataString());
    }

    @Test
    public void payLinksNeedASignedInReaderElseOpenTheLoginScreen() {
        Intent login = tap("url-payvideo:v9");
        assertEquals("cn.cyrenia.vertify.activity.persion.SmsLogin", login.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required on the login intent.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("cn.cyrenia.vertify.activity.persion.SmsLogin", tap("url-paytxt:x9").getComponent().getClassName());
        // Both login screens were started through the page, so nothing was started through the
        // application context.
        assertNull(shadowOf(app).getNextStartedActivity());

        new ClientPersionInfo(app).updateUserId("m1");
        assertIntent(tap("url-payvideo:v9"), "DynPaySourceVideoDetail", "payReadContentId", "v9");
        assertIntent(tap("url-paytxt:x9"), "DynPaySourceTxtDetail", "sourceId", "x9");
    }
}
