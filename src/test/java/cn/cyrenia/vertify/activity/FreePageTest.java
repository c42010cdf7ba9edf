/*
 * Runs Main end to end against the backend prepared by Host and checks the configurable pages it
 * hosts. Each page is a FreeAct inside Main's LocalActivityManager, built from a page json whose
 * items become self views in its scroll. The tests cover the start page (id 100) and its 3 s
 * hand-over to home (101), taps that open further pages in the group, pages written to the private
 * resource folder as fun_<id>.json, and a cached splash ad. They also cover required login and the
 * city switch, which either locates the user or shows the city page (300). setUp clears
 * Main.clientBaseVo so each Main started here loads the client settings again.
 */
package cn.cyrenia.vertify.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.host.Host;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.vo.base.SplashItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.BuyProductDetailNew;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;
import cn.cyrenia.vertify.activity.free.self.MusicPlayAct;
import cn.cyrenia.vertify.activity.free.self.SelfContainerView;
import cn.cyrenia.vertify.activity.free.self.SelfImageView;
import cn.cyrenia.vertify.activity.free.self.SelfMp3View;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.base.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FreePageTest {
    /**
     * Set by startMain and read by page().
     */
    private Main main;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Main.clientBaseVo = null;
    }

    /**
     * The manager's current activity is the page on screen; it is null until Main has started its
     * first page.
     */
    private FreeAct page() {
        return (FreeAct) main.getLocalActivityManager().getCurrentActivity();
    }

    private FreeAct startMain() throws Exception {
        main = Robolectric.buildActivity(Main.class).setup().get();
        // Idles until Main has put its first page into the group.
        Host.idleUntil(() -> page() != null);
        return page();
    }

    /** The start page goes on to its next page after its 3 s. */
    private FreeAct startToHome() throws Exception {
        startMain();
        // Moves the main looper's clock forward 3 s so the start page's timer fires; any earlier
        // read would still find page 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return page();
    }

    /**
     * Depth first, with the view itself before its children in child order, so get(0) is the first
     * match in layout order.
     */
    private static <T> List<T> find(View view, Class<T> type) {
        List<T> out = new ArrayList<T>();
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    /**
     * Pops the next activity started through the application; returns null if none was started,
     * and each call consumes one.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theStartPageShowsTheWidgetsOfItsDefinitionFromTheStandIn() throws Exception {
        FreeAct start = startMain();
        assertEquals("100", start.getIntent().getStringExtra("pageId"));
        // The scroll's only child holds the page's widgets.
        View content = start.scroll.getChildAt(0);
        assertEquals(1, find(content, SelfImageView.class).size());
        assertEquals(Arrays.asList("欢迎来到城市生活", "本地商家、外卖和生活服务，一个应用全搞定。\n每天更新优惠活动。"), Host.texts(content));
        assertEquals("<p>新用户注册即送<b>20元</b>红包</p>", shadowOf(find(content, WebView.class).get(0)).getLastLoadDataWithBaseURL().data);

        // Index 0 of the list is the mp3 view itself and index 1 its first child, the control
        // tapped here. The tap opens MusicPlayAct with the cached path of the file name and the
        // item's title.
        find(find(content, SelfMp3View.class).get(0), View.class).get(1).performClick();
        Intent music = nextStarted();
        assertEquals(MusicPlayAct.class.getName(), music.getComponent().getClassName());
        assertEquals(HQCHApplication.cacheUtil.generatePath("welcome.mp3"), music.getStringExtra("url"));
        assertEquals("欢迎语音", music.getStringExtra("title"));

        // The container's picture opens product detail with the product id from its data.
        find(find(content, SelfContainerView.class).get(0), RemoteImageView.class).get(0).performClick();
        Intent product = nextStarted();
        assertEquals(BuyProductDetailNew.class.getName(), product.getComponent().getClassName());
        assertEquals("p1001", product.getStringExtra("id"));
    }

    private static void picture(String name, int width, int height) throws Exception {
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png",
                new File(HQCHApplication.getInstance().getAppPrivateFolderResourceDir(), name));
    }

    @Test
    public void theStartPagesPicturesAreSizedFromTheirFilesKeepingTheirShape() throws Exception {
        picture("start.png", 100, 2000);//narrower than the screen and taller
        picture("fruit.png", 100, 50);//the container's picture
        View content = startMain().scroll;
        View start = find(find(content, SelfImageView.class).get(0), RemoteImageView.class).get(0);
        // The height is set to the screen height and the width is scaled by the file's shape. For
        // example, a screen 1920 px high gives (int) (100 / 2000 × 1920) = 96.
        assertEquals((int) (100f / 2000 * YYGYContants.screenHeight), start.getLayoutParams().width);
        View fruit = find(find(content, SelfContainerView.class).get(0), RemoteImageView.class).get(0);
        // The container's picture keeps its file's 100x50 size.
        assertEquals(Arrays.asList(100, 50), Arrays.asList(fruit.getLayoutParams().width, fruit.getLayoutParams().height));
    }

    @Test
    public void containersWithoutDataAndAnOnlineAudioWithoutAPathAreTappedSafelyAndAnHttpsPictureLoads() throws Exception {
        // The backend address with https in place of http, so the picture is fetched over https.
        String https = System.getProperty("cms.address").replace("http:", "https:") + "/fruit.png";
        // Page 900 has four containers and an online audio item. c1, c2 and c3 (types 1, 22 and
        // 24) have no container entries; c9 (type 3) has a picture at the https address. The audio
        // item has no path.
        FileOutputStream out = new FileOutputStream(new File(HQCHApplication.getInstance().getAppPrivateFolderResourceDir(), "fun_900.json"));
        out.write(("{\"sys_pageID\":\"900\",\"containerList\":[{\"containerId\":\"c9\",\"dynamicId\":\"p9\",\"picUrl\":\"" + https + "\"}],\"items\":["
                + "{\"subType\":19,\"dynamicId\":\"c1\",\"typeId\":1},{\"subType\":19,\"dynamicId\":\"c2\",\"typeId\":22},"
                + "{\"subType\":19,\"dynamicId\":\"c3\",\"typeId\":24},{\"subType\":19,\"dynamicId\":\"c9\",\"typeId\":3},"
                + "{\"subType\":6,\"isOnline\":\"1\",\"data_title\":\"在线音频\"}]}").getBytes("UTF-8"));
        out.close();
        startMain();
        main.pageGroup.goNextPage("100", "900", true, "1", null);
        List<SelfContainerView> containers = find(page().scroll, SelfContainerView.class);
        // Containers of types 1 and 22 start nothing when tapped, while type 24 opens the discount
        // product list.
        find(containers.get(0), RemoteImageView.class).get(0).performClick();
        find(containers.get(1), RemoteImageView.class).get(0).performClick();
        assertNull(nextStarted());
        find(containers.get(2), RemoteImageView.class).get(0).performClick();
        assertEquals(BuyDisCountProductList.class.getName(), nextStarted().getComponent().getClassName());
        assertNull("loading the picture, no placeholder", find(containers.get(3), RemoteImageView.class).get(0).getDrawable());

        // Tapping play on an online audio item without a path shows a toast and starts nothing.
        find(find(page().scroll, SelfMp3View.class).get(0), View.class).get(1).performClick();
        assertEquals("音频路径不存在", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void tappingAnImageThatNamesAPageOpensItInTheGroupAndBackReturns() throws Exception {
        FreeAct home = startToHome();
        assertEquals("101", home.getIntent().getStringExtra("pageId"));
        // Once home has opened, the start page has been removed from the manager.
        assertNull("the start page cannot be gone back to", main.getLocalActivityManager().getActivity("100"));

        // Home's first image names page 102, which opens inside the same group.
        find(home.scroll, RemoteImageView.class).get(0).performClick();
        FreeAct next = page();
        assertEquals("102", next.getIntent().getStringExtra("pageId"));
        assertEquals(Arrays.asList("活动专区"), Host.texts(next.scroll));

        View back = find(next.scroll, RemoteImageView.class).get(0);
        // Back is pressed with a raw down/up touch pair. Afterwards home is current again, 102 is
        // destroyed, and home's decor view is once more the first child of linearLayoutMain.
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertSame(home, page());
        assertTrue(next.isDestroyed());
        assertSame(home.getWindow().getDecorView(), main.linearLayoutMain.getChildAt(0));
    }

    @Test
    public void aCachedSplashAdIsShownForItsPlayTimeAndThenTheStartGoesOn() throws Exception {
        String picUrl = System.getProperty("cms.address") + "/splash/spring.png";
        File dir = new File(HQCHApplication.getInstance().getAppPrivateFolderResourceDir(), HQCHApplication.IMAGE_SPLASH_CACHE_PATH);
        dir.mkdirs();
        // The cache file is named by the MD5 of the picture url, the same name the splash
        // downloader writes.
        FileOutputStream cached = new FileOutputStream(new File(dir, PublicUtil.getMD5Str(picUrl)));
        cached.write(new byte[64]);
        cached.close();

        final SelfImageView startImage = find(startMain().scroll, SelfImageView.class).get(0);
        // splashVo is private, so it is read by reflection. The wait ends once the start image has
        // loaded its splash item, before the 3 s timer.
        final Field splashVo = SelfImageView.class.getDeclaredField("splashVo");
        splashVo.setAccessible(true);
        Host.idleUntil(() -> getQuietly(splashVo, startImage) != null);
        // After 3 s Main starts Splash with the ad's play time and stays on page 100, instead of
        // going on to home. Main.startImageView keeps the start image for Splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent intent = nextStarted();
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("playTime"));
        assertEquals(picUrl, ((SplashItemVo) intent.getBundleExtra("bund").getSerializable("splashItemVo")).getPicUrl());
        assertSame(startImage, Main.startImageView);
        assertEquals("100", page().getIntent().getStringExtra("pageId"));

        // Splash, built from that intent, finishes after its 3 s. The start page then goes on to
        // 101 and startImageView is cleared.
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals("101", page().getIntent().getStringExtra("pageId"));
        assertNull(Main.startImageView);
    }

    /**
     * Turns the checked exception into an unchecked one so the field can be read inside the
     * idleUntil lambda.
     */
    private static Object getQuietly(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aPageSkipsItemsOfAnUnknownSubType() throws Exception {
        FileOutputStream out = new FileOutputStream(new File(HQCHApplication.getInstance().getAppPrivateFolderResourceDir(), "fun_900.json"));
        // The items are text 甲 with subType 3, an unknown subType 9999, an item with no subType,
        // and text 乙 with subType 3.
        out.write(("{\"sys_pageID\":\"900\",\"items\":[{\"subType\":3,\"data_text\":\"甲\"},{\"subType\":9999,\"data_text\":\"未知\"},"
                + "{\"data_text\":\"无类型\"},{\"subType\":3,\"data_text\":\"乙\"}]}").getBytes("UTF-8"));
        out.close();
        // The page is built directly from its pageId, without Main.
        FreeAct page = Robolectric.buildActivity(FreeAct.class, new Intent().putExtra("pageId", "900")).setup().get();
        ViewGroup content = (ViewGroup) page.scroll.getChildAt(0);
        // Only the two subType 3 items become views; the unknown subtype and the missing one are
        // skipped without failing the page.
        assertEquals(2, content.getChildCount());
        assertEquals(Arrays.asList("甲", "乙"), Host.texts(content));
    }

    @Test
    public void theNavigationBarsSearchOpensTheSearchScreenOrSaysTheSearchIsOff() throws Exception {
        FreeAct home = startToHome();
        // The message count area becomes visible once the navigation bar has loaded.
        Host.idleUntil(() -> home.findViewById(R.id.nav_search_rel_msg_num).getVisibility() == View.VISIBLE);
        assertEquals("搜索商品、商家", ((android.widget.TextView) home.findViewById(R.id.nav_search_tv_search)).getText().toString());

        home.findViewById(R.id.nav_search_tv_search).performClick();
        Intent search = nextStarted();
        assertEquals(DynAdvanceSearch3012Act.class.getName(), search.getComponent().getClassName());
        // The search screen receives the name of the function file and that file's content, read
        // from the resource folder.
        assertEquals("fun_200.json", search.getStringExtra("functionJson"));
        assertEquals(SDFileUtils.readFileSD(HQCHApplication.getInstance().getAppPrivateFolderResourceDir() + "/fun_200.json"), search.getStringExtra("json"));

        find(home.scroll, RemoteImageView.class).get(0).performClick();
        FreeAct next = page();
        // On page 102 the message area is gone, and tapping search shows a toast instead of
        // opening the search screen.
        assertEquals(View.GONE, next.findViewById(R.id.nav_search_rel_msg).getVisibility());
        next.findViewById(R.id.nav_search_tv_search).performClick();
        assertEquals("请开启搜索功能", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /**
     * Sets an int in this client's entry of the backend state; it must be called before Main
     * starts, since Main reads the settings at start.
     */
    private static void client(String key, int value) {
        Backend.state().getAsJsonObject("clients").getAsJsonObject(HQCHApplication.CLIENT_FLAG).addProperty(key, value);
    }

    @Test
    public void aClientThatRequiresLoginOpensTheLoginScreenAndThenTheNextPage() throws Exception {
        // With loginFlag 1, the 3 s timer opens SmsLogin with loginRequestFrom 1 while the page
        // stays on 100. Two seconds later home opens without any sign-in.
        client("loginFlag", 1);
        startToHome();
        Intent login = nextStarted();
        assertEquals(SmsLogin.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("loginRequestFrom", 0));
        assertEquals("100", page().getIntent().getStringExtra("pageId"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("101", page().getIntent().getStringExtra("pageId"));
    }

    @Test
    public void signingInWhenTheStartAsksLetsTheStartGoOnToTheCityStep() throws Exception {
        // With both flags set, signing in lets the start go on to the city step. With no location,
        // the city page 300 opens 5 s later.
        client("loginFlag", 1);
        client("onStartCitySwitch", 1);
        startToHome();
        SmsLogin login = Robolectric.buildActivity(SmsLogin.class, nextStarted()).setup().get();
        ((EditText) login.findViewById(R.id.smslogin_et_phone)).setText("13800000004");
        login.findViewById(R.id.smslogin_btn_getcode).performClick();
        JsonObject codes = Backend.state().getAsJsonObject("promote").getAsJsonObject("smsCodes");
        // Waits until the backend has recorded a code for this phone, then types that code.
        Host.idleUntil(() -> codes.has("13800000004"));
        ((EditText) login.findViewById(R.id.smslogin_et_code)).setText(codes.get("13800000004").getAsString());
        login.findViewById(R.id.smslogin_btn_login).performClick();
        Host.idleUntil(login::isFinishing);
        assertEquals("100", page().getIntent().getStringExtra("pageId"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("300", page().getIntent().getStringExtra("pageId"));
    }

    @Test
    public void theCitySwitchAtStartOpensTheLocatedCitysHomeAndRemembersIt() throws Exception {
        client("onStartCitySwitch", 1);
        Backend.state().getAsJsonObject("pages").getAsJsonObject(HQCHApplication.CLIENT_FLAG).add("splash", new com.google.gson.JsonObject());//no ad to cache between the two starts
        Context app = RuntimeEnvironment.getApplication();
        // Location permission is granted, GPS is enabled, and its last known fix is 31.2, 121.5.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2);
        location.setLongitude(121.5);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        FreeAct home = startToHome();
        // The fix opens home with requestFrom request_from_location. Area code 310101 is stored
        // both on HQCHApplication and in mHelper, and the city name is saved in the client's
        // preferences.
        assertEquals("101", home.getIntent().getStringExtra("pageId"));
        assertEquals("request_from_location", home.getIntent().getStringExtra("requestFrom"));
        assertEquals(31.2, HQCHApplication.currentLat, 0.001);
        assertEquals("310101", HQCHApplication.adCode);//黄浦区, the stand-in's nearest place
        assertEquals("310101", HQCHApplication.mHelper.getBaiduAdcode());
        assertEquals("上海", app.getSharedPreferences("client_init_" + HQCHApplication.CLIENT_FLAG, Context.MODE_PRIVATE).getString("userSelectCityName", null));

        // A second start with GPS off still opens 101 marked as from location, using what was
        // remembered. clientBaseVo is cleared so Main loads the client settings again.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Main.clientBaseVo = null;
        FreeAct again = startToHome();
        assertEquals("101", again.getIntent().getStringExtra("pageId"));
        assertEquals("request_from_location", again.getIntent().getStringExtra("requestFrom"));
    }

    @Test
    public void theCitySwitchWithoutALocationOpensTheCityPageAfterFiveSeconds() throws Exception {
        client("onStartCitySwitch", 1);
        startToHome();
        // With no location, a dialog shows while the start stays on 100. After 5 s it closes and
        // the city page 300 lists letter headings with their cities.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100", page().getIntent().getStringExtra("pageId"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("300", page().getIntent().getStringExtra("pageId"));
        assertEquals(Arrays.asList("B", "北京", "S", "上海", "浦东新区"), Host.texts(page().scroll));

        // Tapping the district opens 102 marked as from location and removes page 300 from the
        // group. Area 310115 is added to the city history and the city name is saved.
        find(page().scroll, android.widget.TextView.class).stream().filter(t -> "浦东新区".contentEquals(t.getText())).findFirst().get().performClick();
        assertEquals("102", page().getIntent().getStringExtra("pageId"));
        assertEquals("request_from_location", page().getIntent().getStringExtra("requestFrom"));
        assertNull("the city page is left", main.getLocalActivityManager().getActivity("300"));
        assertTrue(HQCHApplication.mHelper.getUserSelectCityHistory().contains("\"areaId\":\"310115\""));
        assertEquals("上海", HQCHApplication.mHelper.getUserSelectCityName());
    }
}
