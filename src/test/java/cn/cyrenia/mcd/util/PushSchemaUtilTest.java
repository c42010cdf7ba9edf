/*
 * Checks PushSchemaUtil's two routers. jump2diffFunction turns a Gson-parsed push payload into an
 * Intent for the screen its contentType names. jump2DiffFunction turns a schema map into an Intent
 * keyed by linkType and also starts it. Cases compare the target's simple class name and the
 * string form of chosen extras, and unknown types or null input give null. One test clears
 * HQCHApplication.mainActivity to check that intents built from the Application still target the
 * app's package.
 */
package cn.cyrenia.mcd.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.vo.base.JPushReturnVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push content types and schema link types map to their screens with the extras those screens read. */
@RunWith(RobolectricTestRunner.class)
public class PushSchemaUtilTest {
    private Activity context;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Robolectric.buildActivity(Main.class).setup();
        context = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** screen simple name followed by extra name/value pairs */
    public static void assertIntent(Intent intent, String screen, String... keyValues) {
        // The regex drops everything up to the last dot, so a.b.HotelDetail becomes HotelDetail
        // and package paths are not asserted.
        assertEquals(screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (int i = 0; i < keyValues.length; i += 2) {
            assertEquals(keyValues[i], keyValues[i + 1], String.valueOf(intent.getExtras().get(keyValues[i])));
        }
    }

    /**
     * Every payload carries the same id, title, content, url and labels, and only dynamicId varies
     * as "d" plus the type (14 gives d14), so each assertion shows which field the screen reads.
     */
    private Intent content(int contentType) {
        return PushSchemaUtil.jump2diffFunction(context, new Gson().fromJson("{\"contentType\":" + contentType
                + ",\"id\":\"1\",\"dynamicId\":\"d" + contentType + "\",\"title\":\"t\",\"content\":\"c\",\"url\":\"http://u\","
                + "\"labelId\":\"L\",\"subLabelId\":\"S\"}", JPushReturnVo.class));
    }

    @Test
    public void eachPushContentTypeBuildsItsScreen() {
        assertIntent(content(0), "PushWebView", "id", "1", "title", "t", "content", "c", "urlStr", "http://u");
        // Type 2 passes its item as a serialized Dyn5007ReturnVo inside a Bundle extra named bund,
        // not as plain extras.
        Intent news = content(2);
        assertIntent(news, "DynMsgDetail", "type", "3");
        Bundle bund = news.getBundleExtra("bund");
        assertEquals("d2", ((Dyn5007ReturnVo) bund.getSerializable("vo")).getId());
        assertIntent(content(5), "BuyProductDetailNew", "id", "d5", "isNeedMatch", "1");
        assertIntent(content(8), "NewShopAct", "groupId", "d8");
        assertIntent(content(10), "DynMsgSubmit3011Act", "formId", "d10", "jumpType", "1");
        assertIntent(content(14), "HotelDetail", "hotelId", "d14");
        assertIntent(content(16), "LiveServiceDetailHome", "shopId", "d16");
        assertIntent(content(17), "LiveServiceDetail", "serviceId", "d17");
        assertIntent(content(18), "LiveServiceBase", "liveServiceSortSourceId", "d18");
        assertIntent(content(19), "LiveServiceShopBase", "liveServiceSortSourceId", "d19");
        assertIntent(content(20), "InfoReleaseDetail", "infoReleaseId", "d20");
        assertIntent(content(21), "TakeawayShopDetail", "shopId", "d21");
        assertIntent(content(23), "TakeAwayProductDetailNew", "productId", "d23");
        // Types 24 to 27 all open TakeAwayShopList and differ in showContentType and in whether
        // label and subLabel are passed; for 25 and 26 only showContentType is checked.
        assertIntent(content(24), "TakeAwayShopList", "label", "L", "subLabel", "S", "showContentType", "2");
        assertIntent(content(25), "TakeAwayShopList", "showContentType", "1");
        assertIntent(content(26), "TakeAwayShopList", "showContentType", "2");
        assertIntent(content(27), "TakeAwayShopList", "label", "L", "subLabel", "S", "showContentType", "1");
        assertIntent(content(28), "DynPaySourceVideoDetail", "payReadContentId", "d28");
        assertIntent(content(29), "DynPaySourceTxtDetail", "sourceId", "d29");
        assertIntent(content(30), "InfoReleaseNewMainAct", "sourceId", "d30");
        assertIntent(content(50), "SProductGatherBaseAct", "id", "d50");
        // An unlisted type such as 99 and a null payload both give no intent instead of throwing.
        assertNull(content(99));
        assertNull(PushSchemaUtil.jump2diffFunction(context, null));
    }

    @Test
    public void aPushThatStartedTheProcessBuildsItsScreenWithoutMain() {
        // With mainActivity cleared and the Application as context, the builder cannot rely on
        // Main; types 8, 10 and 14 are sampled.
        HQCHApplication.mainActivity = null;
        Application app = RuntimeEnvironment.getApplication();
        for (int type : new int[]{8, 10, 14}) {
            Intent intent = PushSchemaUtil.jump2diffFunction(app, new Gson().fromJson("{\"contentType\":" + type
                    + ",\"dynamicId\":\"d" + type + "\"}", JPushReturnVo.class));
            assertEquals(app.getPackageName(), intent.getComponent().getPackageName());
        }
    }

    /**
     * Builds a schema whose id is "s" plus the link type, adds any extra key/value pairs, and
     * checks that the returned intent is the one actually started. A null return means no activity
     * is expected to start either.
     */
    private Intent link(String linkType, String... more) {
        Map<String, String> schema = new HashMap<String, String>();
        schema.put("id", "s" + linkType);
        schema.put("linkType", linkType);
        for (int i = 0; i < more.length; i += 2) schema.put(more[i], more[i + 1]);
        Intent built = PushSchemaUtil.jump2DiffFunction(context, schema);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(built, started);
        return started;
    }

    @Test
    public void eachSchemaLinkTypeStartsItsScreen() {
        Intent news = link("1");
        assertIntent(news, "DynMsgDetail", "type", "3");
        assertEquals("s1", ((Dyn5007ReturnVo) news.getBundleExtra("bund").getSerializable("vo")).getId());
        assertIntent(link("2"), "BuyProductDetailNew", "id", "s2", "isNeedMatch", "1");
        // Link type 3 opens the same product screen as 2, but isNeedMatch is not asserted.
        assertIntent(link("3"), "BuyProductDetailNew", "id", "s3");
        // For type 4, the schema id becomes managerOrderId and the extra productId becomes
        // groupProductId.
        assertIntent(link("4", "productId", "g1"), "GroupBuyDetail", "groupProductId", "g1", "managerOrderId", "s4", "isOrder", "1");
        assertIntent(link("5"), "LiveServiceDetail", "serviceId", "s5");
        assertIntent(link("6"), "HotelDetail", "hotelId", "s6");
        assertIntent(link("7"), "InfoReleaseDetail", "infoReleaseId", "s7");
        // For 8 and 9 the screen follows sourceType: 1 gives the video detail and 2 the text
        // detail, while type 8 with sourceType 3 gives null.
        assertIntent(link("8", "sourceType", "1"), "DynPaySourceVideoDetail", "payReadContentId", "s8");
        assertIntent(link("9", "sourceType", "2"), "DynPaySourceTxtDetail", "sourceId", "s9");
        assertIntent(link("10"), "DynMsgSubmit3011Act", "formId", "s10", "jumpType", "1");
        assertIntent(link("11"), "TakeAwayProductDetailNew", "productId", "s11");
        assertNull(link("8", "sourceType", "3"));
        assertNull(link("12"));
        assertNull(PushSchemaUtil.jump2DiffFunction(context, null));
    }
}
