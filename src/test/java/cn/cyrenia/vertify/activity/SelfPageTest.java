/*
 * Drives page 400 inside a Main activity under Robolectric and checks that each Self* widget on it
 * shows its data and reacts to taps. Each test builds Main, waits until its page group has a
 * current activity, asks the page group to go from page 100 to 400, and takes the resulting
 * FreeAct. Widgets are found by a depth-first search on exact class. Navigation is checked in two
 * ways: through the pageId extra of the current child activity, or through the application's queue
 * of started activities.
 */
package cn.cyrenia.vertify.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.GroupBuyDetail;
import cn.cyrenia.vertify.activity.buy.GroupBuyShowView;
import cn.cyrenia.vertify.activity.free.self.SelfButtonView;
import cn.cyrenia.vertify.activity.free.self.SelfCityChangeView;
import cn.cyrenia.vertify.activity.free.self.SelfRichTextView;
import cn.cyrenia.vertify.activity.free.self.SelfViewBanner;
import cn.cyrenia.vertify.activity.free.self.SelfViewFlipper;
import cn.cyrenia.vertify.activity.free.self.SelfWebView;
import cn.cyrenia.vertify.activity.free.self.SelfXmppServiceView;
import cn.cyrenia.vertify.activity.free.typegallery.SelfGalleryView;
import cn.cyrenia.vertify.activity.free.typelist.SelfListView4001;
import cn.cyrenia.vertify.activity.free.typelist.SelfMutiListView;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Page 400 of the stand-in holds one item of each Self* type. */
@RunWith(RobolectricTestRunner.class)
public class SelfPageTest {
    /**
     * Set only by openPage400 and read by page(), so page() throws a NullPointerException if a
     * test calls it before opening the page.
     */
    private Main main;

    @Before
    public void setUp() throws Exception {
        // Main.clientBaseVo is static and outlives a single test in the same JVM, so it is reset
        // here, after Host.prepare, so that each test starts without a client configuration.
        Host.prepare();
        Main.clientBaseVo = null;
    }

    /**
     * Returns null until the page group has started a child activity, which is why openPage400
     * waits on it.
     */
    private FreeAct page() {
        return (FreeAct) main.getLocalActivityManager().getCurrentActivity();
    }

    /**
     * Waits until the first page is current before calling goNextPage, so that the page() call
     * afterwards returns the page that goNextPage opened.
     */
    private FreeAct openPage400() throws Exception {
        main = Robolectric.buildActivity(Main.class).setup().get();
        Host.idleUntil(() -> page() != null);
        main.pageGroup.goNextPage("100", "400", true, "1", null);
        return page();
    }

    /**
     * Searches depth-first in child order and returns the first view whose class is exactly type,
     * or null if there is none. Subclasses do not match, so a search for VideoView finds only a
     * plain VideoView.
     */
    private static <T> T find(View view, Class<T> type) {
        if (view.getClass() == type) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Copies only the direct children, in index order, and does not descend further.
     */
    private static List<View> children(ViewGroup group) {
        List<View> out = new ArrayList<View>();
        for (int i = 0; i < group.getChildCount(); i++) out.add(group.getChildAt(i));
        return out;
    }

    /**
     * Each call removes one Intent from the application's started-activity queue, and the call
     * returns null once that queue is empty.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPageShowsEachSelfWidgetWithItsData() throws Exception {
        // The expected texts follow the order of the widgets on the page. The flipper's second
        // message is absent even though it is a child of the flipper, as the check below shows.
        View content = openPage400().scroll;
        assertEquals(Arrays.asList("去活动专区", "选择城市", "满100减20，今日截止",
                "鲜果铺", "进口水果，当日送达", "老街面馆", "手工拉面", "便民缴费", "家政预约", "营业时间", "配送范围",
                "美食", "酒店", "电影", "外卖", "洗车", "宠物", "鲜花", "湖边夜景", "老街", "公园", "古塔", "江景"), Host.texts(content));

        // The list has two rows, and the first child of the first row is a RemoteImageView.
        SelfListView4001 list = find(content, SelfListView4001.class);
        assertEquals(2, list.getChildCount());
        assertEquals(RemoteImageView.class, ((ViewGroup) list.getChildAt(0)).getChildAt(0).getClass());
        SelfGridView grid = find(content, SelfGridView.class);
        assertEquals(Arrays.asList("美食", "酒店", "电影"), Host.texts(grid.getChildAt(0)));
        assertEquals(Arrays.asList("外卖"), Host.texts(grid.getChildAt(1)));
        assertEquals(2, ((ViewGroup) ((ViewGroup) find(content, SelfGalleryView.class).getChildAt(0))).getChildCount());

        // Both messages are children of the flipper, and it is already flipping once the page has
        // been built.
        SelfViewFlipper flipper = find(content, SelfViewFlipper.class);
        assertEquals(Arrays.asList("满100减20，今日截止", "新用户首单免配送费"), Arrays.asList(((TextView) flipper.getChildAt(0)).getText().toString(), ((TextView) flipper.getChildAt(1)).getText().toString()));
        assertTrue(flipper.isFlipping());

        // Runs the tasks pending on the main looper before the banner's children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        SelfViewBanner banner = find(content, SelfViewBanner.class);
        assertEquals(2, banner.getChildCount());//the first picture and the next one, ready to page to

        // The plain web widget loads a URL, the rich-text widget loads its HTML through
        // loadDataWithBaseURL, and the video plays from the path that cacheUtil.generatePath gives
        // for "shop.mp4".
        assertEquals("http://m.example/notice/2026", shadowOf(find(content, SelfWebView.class)).getLastLoadedUrl());
        assertEquals("<p>会员日<b>全场8折</b></p>", shadowOf((WebView) find(content, SelfRichTextView.class)).getLastLoadDataWithBaseURL().data);
        assertEquals(HQCHApplication.cacheUtil.generatePath("shop.mp4"), shadowOf(find(content, VideoView.class)).getVideoPath());

        // Clicking child 2 toggles an extra line: the first click adds "门店3公里内" and the second
        // removes it again.
        SelfMutiListView mutiList = find(content, SelfMutiListView.class);
        mutiList.getChildAt(2).performClick();
        assertEquals(Arrays.asList("营业时间", "配送范围", "门店3公里内"), Host.texts(mutiList));
        mutiList.getChildAt(2).performClick();
        assertEquals(Arrays.asList("营业时间", "配送范围"), Host.texts(mutiList));
    }

    @Test
    public void tappingAListRowButtonOrGridCellThatNamesAPageOpensIt() throws Exception {
        FreeAct page400 = openPage400();
        SelfListView4001 list = find(page400.scroll, SelfListView4001.class);
        // Row 1 names page 400 itself, so a second page 400 is pushed. The clicks that follow
        // still go to the views of the first page, held in page400.
        list.getChildAt(1).performClick();
        assertEquals("400", page().getIntent().getStringExtra("pageId"));

        list.getChildAt(0).performClick();
        assertEquals("102", page().getIntent().getStringExtra("pageId"));
        main.pageGroup.pageBack();

        find(page400.scroll, SelfButtonView.class).performClick();
        assertEquals("102", page().getIntent().getStringExtra("pageId"));
        main.pageGroup.pageBack();

        // The first cell in grid row 1 opens page 101. The pageBack after it should land on page
        // 400 again.
        View gridRow = find(page400.scroll, SelfGridView.class).getChildAt(1);
        children((ViewGroup) gridRow).get(0).performClick();
        assertEquals("101", page().getIntent().getStringExtra("pageId"));
        main.pageGroup.pageBack();
        assertEquals("400", page().getIntent().getStringExtra("pageId"));
    }

    @Test
    public void theCityServiceAndGroupBuyItemsOpenTheirScreens() throws Exception {
        // The city name is written to the "client_init_" + CLIENT_FLAG preferences before the page
        // opens, so the city widget shows "上海" when it is built. Tapping it opens page 300.
        RuntimeEnvironment.getApplication().getSharedPreferences("client_init_" + HQCHApplication.CLIENT_FLAG, 0).edit().putString("userSelectCityName", "上海").commit();
        FreeAct page400 = openPage400();
        SelfCityChangeView city = find(page400.scroll, SelfCityChangeView.class);
        assertEquals("上海", city.getText().toString());
        city.performClick();
        assertEquals("300", page().getIntent().getStringExtra("pageId"));
        main.pageGroup.pageBack();

        // With no user id stored, a tap on the service widget starts SmsLogin. After
        // updateUserId("u1001"), a second tap starts XChatAct with REQUEST_FROM_PAGE and a
        // ServerInfoVo whose jid is "kefu01".
        SelfXmppServiceView service = find(page400.scroll, SelfXmppServiceView.class);
        service.performClick();
        assertEquals(SmsLogin.class.getName(), nextStarted().getComponent().getClassName());
        new ClientPersionInfo(main).updateUserId("u1001");
        service.performClick();
        Intent chat = nextStarted();
        assertEquals(XChatAct.class.getName(), chat.getComponent().getClassName());
        assertEquals(XChatAct.REQUEST_FROM_PAGE, chat.getStringExtra(XChatAct.REQUEST_FROM_PARAM));
        assertEquals("kefu01", ((ServerInfoVo) chat.getSerializableExtra(XChatAct.SERVER_INFO_PARAM)).getServerJid());

        find(page400.scroll, GroupBuyShowView.class).performClick();
        Intent groupBuy = nextStarted();
        assertEquals(GroupBuyDetail.class.getName(), groupBuy.getComponent().getClassName());
        assertEquals("g3001", groupBuy.getStringExtra("groupProductId"));
        // Shows that the group-buy tap started exactly one activity and that the queue is now
        // empty.
        assertNull(nextStarted());
    }
}
