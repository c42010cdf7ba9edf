/*
 * Robolectric tests drive the live-service detail screen against the stubbed Backend, whose JSON
 * state the tests read and sometimes edit before a screen loads. The flows covered are the
 * service's texts and links, collecting a service, the reservation popup, the reservation
 * confirmation screen, the order detail and the shop home. setUp launches Main and waits until it
 * has filled Main.clientBaseVo. Most tests then call open, which stores the member id first,
 * builds the detail activity and waits until its loading view has finished or failed. Each started
 * screen is checked through the intent the previous one fired, often by building the next activity
 * from that same intent.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.util.RoundBackgroundColorSpan;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.activity.share.ShareAct;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceDetailTest {

    /**
     * Host.prepare runs before Main is built, so Main starts against a freshly prepared host.
     */
    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // Main.clientBaseVo is static, so it is cleared here. Otherwise the wait below could pass
        // on a value left by an earlier test instead of one set by this launch of Main.
        Main.clientBaseVo = null;
        Robolectric.buildActivity(Main.class).setup();
        Host.idleUntil(() -> Main.clientBaseVo != null);
    }

    /** Opens the screen as push and web links do, with "serviceId", and waits for the server's reply. */
    private LiveServiceDetail open(String serviceId, String memberId) throws Exception {
        // The member id is written before the activity is built, so the screen sees it when it
        // starts. Passing null gives the signed-out case used by the collect-to-login test.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId(memberId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveServiceDetail.class).putExtra("serviceId", serviceId);
        final LiveServiceDetail act = Robolectric.buildActivity(LiveServiceDetail.class, intent).setup().get();
        final View progress = act.findViewById(R.id.wid_loaddata);
        // The wait ends when the loading view is no longer visible or when it shows the
        // load-failure string. This lets open return for unknown ids such as "3999" as well as for
        // known ones.
        Host.idleUntil(() -> progress.getVisibility() != View.VISIBLE || Host.texts(progress).contains(act.getString(R.string.loadfail)));
        return act;
    }

    /**
     * This casts the found view to TextView, so an id of another view type fails with a
     * ClassCastException rather than a wrong text.
     */
    private static String text(LiveServiceDetail act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServiceNamePriceTagPicturesCommentsAndShop() throws Exception {
        LiveServiceDetail act = open("3001", null);
        CharSequence name = ((TextView) act.findViewById(R.id.service_detail_free_name)).getText();
        assertEquals("上门家电深度清洗", name.toString());
        // Exactly one RoundBackgroundColorSpan starts within the first two characters, so the name
        // carries a styled tag prefix rather than plain text only.
        assertEquals(1, ((Spanned) name).getSpans(0, 2, RoundBackgroundColorSpan.class).length);
        assertEquals("80-120", text(act, R.id.service_detail_free_price));
        assertEquals("98%", text(act, R.id.service_detail_free_score));
        assertEquals("已售256", text(act, R.id.service_detail_free_sold));
        // The ViewPager is reached as the MZBannerView's first child. An adapter count of 2 means
        // two pictures are in the banner.
        ViewPager banner = (ViewPager) ((MZBannerView) act.findViewById(R.id.liveservice_detail_mzbanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        List<String> texts = Host.texts(act.findViewById(R.id.service_detail_free_ll_shopcomm));
        // containsAll is used, so order and extra texts in the comment block do not fail the
        // check. The first argument prints the actual texts when it does fail.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("(2)", "4.5", "不错", "王女士", "2026-11-02", "5", "师傅很专业", "空调")));
        assertEquals("　　请提前一天预约", text(act, R.id.service_detail_free_notice_of_reservation));
        assertEquals(java.util.Arrays.asList("洁家服务店", "企业认证", "全年无休"), Host.texts(act.findViewById(R.id.service_detail_ll_shop)));
        assertEquals("付费预约", text(act, R.id.liveservice_cancel_sure));

        // Each of the three clicks starts one activity. getNextStartedActivity hands them back in
        // start order, one per call.
        act.findViewById(R.id.service_detail_ll_shop).performClick();
        Intent shop = shadowOf(act).getNextStartedActivity();
        assertEquals(LiveServiceDetailHome.class.getName(), shop.getComponent().getClassName());
        assertEquals("501", shop.getStringExtra("shopId"));
        act.findViewById(R.id.service_detail_but_showall).performClick();
        Intent comments = shadowOf(act).getNextStartedActivity();
        assertEquals(CommListDetail.class.getName(), comments.getComponent().getClassName());
        assertEquals("3001", comments.getStringExtra("serviceId"));
        assertEquals("501", comments.getStringExtra("shopId"));
        act.findViewById(R.id.liveservice_detail_imb_share).performClick();
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(ShareAct.class.getName(), share.getComponent().getClassName());
        // The share target is the service URL with the service id appended, here "3001".
        assertEquals("http://share.example/service/3001", share.getStringExtra("targetUrl"));
    }

    @Test
    public void collectAndCancelToggleTheMembersCollection() throws Exception {
        // Collect and cancel run on two separate activity instances. The second one therefore has
        // to learn the collected state from the backend, not from the first activity.
        LiveServiceDetail act = open("3001", "m1");
        View collect = act.findViewById(R.id.service_detail_free_ll_collection);
        collect.performClick();
        Host.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend keeps one JSON array of service ids per member. After collecting, m1's array
        // holds just "3001".
        assertEquals("[\"3001\"]", Backend.state().getAsJsonObject("liveService").getAsJsonObject("collections").get("m1").toString());
        // The icon is identified by the drawable resource it was created from. The checked variant
        // shows after collecting.
        assertEquals(R.drawable.icon_collect_red_check, shadowOf(((android.widget.ImageView) act.findViewById(R.id.service_detail_free_img_collect)).getDrawable()).getCreatedFromResId());

        LiveServiceDetail again = open("3001", "m1");
        again.findViewById(R.id.service_detail_free_ll_collection).performClick();
        Host.idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After cancelling, m1's key remains but its array is empty.
        assertEquals("[]", Backend.state().getAsJsonObject("liveService").getAsJsonObject("collections").get("m1").toString());
        assertEquals(R.drawable.icon_collect_red, shadowOf(((android.widget.ImageView) again.findViewById(R.id.service_detail_free_img_collect)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theDetailTextIsShownAndItsLinksOpenTheirScreens() throws Exception {
        LiveServiceDetail act = open("3001", null);
        ViewGroup frame = (ViewGroup) act.findViewById(R.id.liveservice_detailmsg_fra_webview);
        // The frame's first child is the SDK WebView wrapper. getView gives the platform WebView
        // whose shadow records what was loaded.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) frame.getChildAt(0)).getView();
        // The detail HTML reaches loadDataWithBaseURL exactly as stored, including its
        // custom-scheme link.
        assertEquals("<p>清洗流程</p><a href=\"url-live:3002\">更多服务</a>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertFalse(web.getSettings().getAllowFileAccess());
        // Returning true means the client handles the link itself. For "url-live:3002" it starts
        // another detail screen with serviceId "3002", the part after the colon.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "url-live:3002"));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LiveServiceDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("serviceId"));
    }

    @Test
    public void signedOutCollectOpensTheLoginScreen() throws Exception {
        // With no member stored, collect starts SmsLogin instead of calling the backend.
        LiveServiceDetail act = open("3001", null);
        act.findViewById(R.id.service_detail_free_ll_collection).performClick();
        assertEquals(SmsLogin.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void reservingWithAChosenAddressOpensTheOrderAndItsTrack() throws Exception {
        LiveServiceDetail act = open("3001", "m1");
        act.findViewById(R.id.liveservice_cancel_sure).performClick();
        // The popup is read from the application's latest popup window, not from the activity.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming before any choice only shows a toast; the next assertions start with no
        // activity launched.
        pop.findViewById(R.id.liveservice_specification_sure).performClick();
        assertEquals("请选择服务方式", ShadowToast.getTextOfLatestToast());

        // findText picks the specification chip by its visible text.
        findText(pop, "冰箱").performClick();
        pop.findViewById(R.id.liveservice_specification_gohome).performClick();
        // After this chip and the go-home option, the popup shows a single price of "120", against
        // the "80-120" range on the detail.
        assertEquals("120", ((TextView) pop.findViewById(R.id.liveservice_specification_price)).getText().toString());
        pop.findViewById(R.id.liveservice_specification_sure).performClick();
        // The started intent carries the chosen combination: standardId "74", serviceType "1", the
        // chip text, the price and the shop.
        Intent sure = shadowOf(act).getNextStartedActivity();
        assertEquals(LiveserviceReservationsSure.class.getName(), sure.getComponent().getClassName());
        assertEquals("3001", sure.getStringExtra("serviceId"));
        assertEquals("74", sure.getStringExtra("standardId"));
        assertEquals("1", sure.getStringExtra("serviceType"));
        assertEquals("冰箱", sure.getStringExtra("regularStr"));
        assertEquals("120", sure.getStringExtra("price"));
        assertEquals("501", sure.getStringExtra("shopId"));

        LiveserviceReservationsSure res = Robolectric.buildActivity(LiveserviceReservationsSure.class, sure).setup().get();
        final ListView addresses = (ListView) res.findViewById(R.id.liveservice_reservations_lv_address);
        // The confirmation screen loads m1's stored addresses; the wait ends when the one row is
        // laid out.
        Host.idleUntil(() -> addresses.getChildCount() == 1);
        assertEquals(Arrays.asList("冰箱", "上门服务", "120", "张三\t13800000000", "杭州市下城区中山北路1号", "确认预约"),
                Host.texts(res.findViewById(android.R.id.content)));
        // With no address chosen, confirm only shows a toast and the screen stays open.
        res.findViewById(R.id.liveservice_reservations_btn_sure).performClick();
        assertEquals("请选择或填写服务地址", ShadowToast.getTextOfLatestToast());
        // performItemClick selects the stored address at position 0.
        addresses.performItemClick(addresses.getChildAt(0), 0, 0);
        res.findViewById(R.id.liveservice_reservations_btn_sure).performClick();
        // A successful reservation finishes the confirmation screen and starts the order detail.
        Host.idleUntil(res::isFinishing);
        Intent order = shadowOf(res).getNextStartedActivity();
        assertEquals(LivaeServiceOrderDetail.class.getName(), order.getComponent().getClassName());

        LivaeServiceOrderDetail detail = Robolectric.buildActivity(LivaeServiceOrderDetail.class, order).setup().get();
        final ListView track = (ListView) detail.findViewById(R.id.liveservice_order_detail_lv_track);
        // The order detail loads its track list; one entry exists right after the order is placed.
        Host.idleUntil(() -> track.getChildCount() == 1);
        List<String> texts = Host.texts(detail.findViewById(android.R.id.content));
        // The first four texts are compared as a block. Index 6 holds the status line; indexes 4
        // and 5 are left unchecked.
        assertEquals(Arrays.asList("家电深度清洗\t冰箱", "120", "张三\t13800000000", "杭州市下城区中山北路1号"), texts.subList(0, 4));
        assertEquals("订单已提交，等待商家确认", texts.get(6));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void aFilledFormWithAFoundPlaceIsSavedAsAnAddressBeforeTheReservation() throws Exception {
        // The detail screen is skipped: the confirmation intent is built directly with standardId
        // "71" and serviceType "2".
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("m1");
        // The selected city name is set before the screen starts.
        HQCHApplication.mHelper.setUserSelectCityName("杭州");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveserviceReservationsSure.class).putExtra("serviceId", "3001")
                .putExtra("standardId", "71").putExtra("serviceType", "2").putExtra("shopId", "501");
        LiveserviceReservationsSure res = Robolectric.buildActivity(LiveserviceReservationsSure.class, intent).setup().get();
        final ListView addresses = (ListView) res.findViewById(R.id.liveservice_reservations_lv_address);
        Host.idleUntil(() -> addresses.getChildCount() == 1);
        // Deleting m1's only stored address leaves the list empty. The typed form then becomes the
        // only address source.
        addresses.getChildAt(0).findViewById(R.id.item_myaddress_iv_del).performClick();
        Host.idleUntil(() -> addresses.getAdapter().getCount() == 0);
        JsonObject liveService = Backend.state().getAsJsonObject("liveService");
        assertEquals("[]", liveService.getAsJsonObject("addresses").get("m1").toString());

        ((EditText) res.findViewById(R.id.liveservice_reservations_et_contact)).setText("李四");
        ((EditText) res.findViewById(R.id.liveservice_reservations_et_phone)).setText("13900000000");
        EditText location = (EditText) res.findViewById(R.id.liveservice_reservations_et_location);
        location.setText("广场");
        // The search editor action starts the place lookup for the typed text.
        location.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView places = (ListView) res.findViewById(R.id.liveservice_reservations_lv_poi);
        Host.idleUntil(() -> places.getChildCount() == 2);
        assertEquals(Arrays.asList("武林广场", "杭州市下城区武林广场1号", "西湖文化广场", "杭州市下城区中山北路581号"), Host.texts(places));
        // Picking the second place writes its name into the location field.
        places.performItemClick(places.getChildAt(1), 1, 0);
        assertEquals("西湖文化广场", location.getText().toString());
        // Confirming first saves the form as a new address and then places the order. Both are
        // checked after the screen finishes.
        res.findViewById(R.id.liveservice_reservations_btn_sure).performClick();
        Host.idleUntil(res::isFinishing);
        // The saved address is at index 0 because m1's list was emptied above.
        JsonObject saved = liveService.getAsJsonObject("addresses").getAsJsonArray("m1").get(0).getAsJsonObject();
        assertEquals("李四 13900000000 西湖文化广场", saved.get("contactPerson").getAsString() + " "
                + saved.get("contactPhone").getAsString() + " " + saved.get("addressName").getAsString());
        // The order is looked up in the backend by the orderId extra of the screen that was
        // started.
        JsonObject order = liveService.getAsJsonObject("orders").getAsJsonObject(shadowOf(res).getNextStartedActivity().getStringExtra("orderId"));
        // This combination costs "80", where standard 74 with type 1 cost "120" in the previous
        // test.
        assertEquals("80", order.get("price").getAsString());
        assertEquals("西湖文化广场", order.get("addressName").getAsString());
    }

    @Test
    public void theShopHomeListsTheShopsServicesAndOpensOneAfterAnUnknownShopsRetry() throws Exception {
        // Shop "502" initially has no services, so the home screen first shows the load-failure
        // text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveServiceDetailHome.class).putExtra("shopId", "502");
        LiveServiceDetailHome home = Robolectric.buildActivity(LiveServiceDetailHome.class, intent).setup().get();
        final View progress = home.findViewById(R.id.wid_loaddata);
        Host.idleUntil(() -> Host.texts(progress).contains("数据加载失败，点击重试"));
        // Moving service 3001 to shop 502 in the backend makes the retry below return one service.
        Backend.state().getAsJsonObject("liveService").getAsJsonObject("services").getAsJsonObject("3001").addProperty("shopId", "502");
        // Tapping the failure view retries the request.
        progress.performClick();
        final ListView list = (ListView) home.findViewById(R.id.liveservice_detail_home_listview);
        Host.idleUntil(() -> list.getChildCount() == 1);
        // After a successful reload the loading view is GONE.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(Arrays.asList("家电深度清洗"), Host.texts(list));
        // Tapping the one row opens that service's detail with its serviceId.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveServiceDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("serviceId"));
    }

    @Test
    public void anUnknownServiceShowsTheLoadErrorAndRetries() throws Exception {
        // "3999" is unknown, so open returns through its failure branch.
        LiveServiceDetail act = open("3999", null);
        View progress = act.findViewById(R.id.wid_loaddata);
        assertEquals("[数据加载失败，点击重试]", Host.texts(progress).toString());
        com.google.gson.JsonObject services = Backend.state().getAsJsonObject("liveService").getAsJsonObject("services");
        // Putting 3001's JSON under "3999" makes the retry succeed with the same content.
        services.add("3999", services.get("3001"));
        progress.performClick();
        Host.idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals("上门家电深度清洗", text(act, R.id.service_detail_free_name));
    }

    @Test
    public void tapsOnTheShopCommentsAndCollectBeforeTheDetailHasLoadedDoNothing() throws Exception {
        // The load of "3999" fails, so no detail has loaded while a member is signed in.
        LiveServiceDetail act = open("3999", "m1");
        // Collect, both shop views and show-all are each tapped once.
        for (int id : new int[]{R.id.service_detail_free_ll_collection, R.id.service_detail_free_ll_shop,
                R.id.service_detail_ll_shop, R.id.service_detail_but_showall}) {
            act.findViewById(id).performClick();
        }
        // None of the four taps started an activity, not even the login screen.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w60dp") // the test host measures text at a pixel a character
    public void aSpecificationWiderThanTheScreenIsShownOnARowOfItsOwn() throws Exception {
        // The first specification's content is replaced before open, so the popup is built from
        // the long string.
        String wide = "空调挂机柜机中央空调全拆洗深度清洗杀菌除味一站式上门服务";
        Backend.state().getAsJsonObject("liveService").getAsJsonObject("services").getAsJsonObject("3001")
                .getAsJsonArray("regularList").get(0).getAsJsonObject().addProperty("regularContent", wide);
        LiveServiceDetail act = open("3001", "m1");
        act.findViewById(R.id.liveservice_cancel_sure).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup rows = (ViewGroup) pop.findViewById(R.id.liveservice_specification_ll_root);
        // The wide option fills a row of its own and the second option goes to the next row,
        // giving two rows.
        assertEquals(2, rows.getChildCount());
        assertEquals(Arrays.asList(wide, "冰箱"), Host.texts(rows));
    }

    /**
     * Depth-first search: the view itself is tested before its children. It returns the first
     * TextView whose whole text equals the argument, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
