/*
 * Robolectric tests drive the takeaway shop screen against the stubbed Backend. It shows
 * categories in a left list and products in a right list, and each product row has plus and minus
 * buttons, a standards popup, and count badges on the row, its category and the cart. open
 * optionally stores a member, builds the activity through a controller kept in a field, and waits
 * until the first product row exists. counts joins the three badges as "row/category/cart", with a
 * hidden badge giving an empty part, so "//" means no counts shown. Cart effects are checked in
 * the backend's per-member cart arrays, and some tests edit backend products or standards before
 * opening.
 */
package cn.cyrenia.vertify.activity.take_away;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableLayout;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeawayShopDetailTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    /**
     * Set by each call to open. The login test uses it to replay pause through resume on the same
     * activity.
     */
    private ActivityController<TakeawayShopDetail> controller;

    private TakeawayShopDetail open(String memberId, String shopId) throws Exception {
        // With a null memberId the stored user id is left as it is.
        if (memberId != null) new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId(memberId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeawayShopDetail.class).putExtra("shopId", shopId);
        controller = Robolectric.buildActivity(TakeawayShopDetail.class, intent).setup();
        TakeawayShopDetail shop = controller.get();
        // right is called twice because the list or its adapter may not exist yet while the
        // fragment loads.
        Host.idleUntil(() -> right(shop) != null && right(shop).getAdapter() != null && row(shop, 0) != null);
        return shop;
    }

    private static String shown(View root, int id) {
        TextView tv = (TextView) root.findViewById(id);
        // Returns "" for a hidden badge, so a hidden badge and an empty text compare alike.
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : "";
    }

    /** The counts on the product row, its category and the cart. */
    private static String counts(Activity a, int rowIndex) {
        // The category badge is always read from the first category row, which matches the
        // products these tests tap.
        ListView left = (ListView) a.findViewById(R.id.takeaway_shop_product_fragment_lv_left);
        return shown(row(a, rowIndex), R.id.item_takeaway_product_tv_num) + "/"
                + shown(left.getChildAt(0), R.id.item_takeaway_left_tv_num) + "/" + shown(a.getWindow().getDecorView(), R.id.takeaway_shop_detail_tv_cartnum);
    }

    private static JsonArray cart(String memberId) {
        // Returns the member's cart entries across all shops; a shop's entries carry its shopId.
        return Backend.state().getAsJsonObject("takeaway").getAsJsonObject("carts").getAsJsonArray(memberId);
    }

    private static void click(Activity a, int rowIndex, int id) {
        row(a, rowIndex).findViewById(id).performClick();
    }

    private static ListView right(Activity a) {
        return (ListView) a.findViewById(R.id.takeaway_shop_product_fragment_lv_right);
    }

    private static View row(Activity a, int index) {
        // The +1 skips the list's first child, and subtracting the first visible position turns
        // the adapter index into a child index. Scrolled to the top, product 2 is child 3.
        return right(a).getChildAt(index + 1 - right(a).getFirstVisiblePosition());
    }

    @Test
    public void openingAShopShowsItsCategoriesAndTheFirstCategorysProducts() throws Exception {
        TakeawayShopDetail shop = open(null, "s1");
        List<String> texts = Host.texts(shop.getWindow().getDecorView());
        // Only the first category's products are shown at first, so a product of the second
        // category is absent.
        assertTrue(texts.containsAll(java.util.Arrays.asList("城南便利店", "饮料", "零食", "矿泉水", "奶茶", "鲜榨果汁")));
        assertFalse(texts.contains("薯片"));

        ListView left = (ListView) shop.findViewById(R.id.takeaway_shop_product_fragment_lv_left);
        // Picking the second category replaces the right list with its products.
        left.performItemClick(left.getChildAt(1), 1, 1);
        Host.idleUntil(() -> Host.texts(right(shop)).contains("薯片") && !Host.texts(right(shop)).contains("矿泉水"));
    }

    @Test
    public void plusAddsAProductAndTheCountsOnTheProductTheCategoryAndTheCartChange() throws Exception {
        TakeawayShopDetail shop = open("m1", "s1");
        // Each plus raises all three badges by one. Adding the same product twice keeps one cart
        // entry with count 2.
        assertEquals("//", counts(shop, 0));
        click(shop, 0, R.id.item_takeaway_product_iv_add);
        Host.idleUntil(() -> "1/1/1".equals(counts(shop, 0)));
        click(shop, 0, R.id.item_takeaway_product_iv_add);
        Host.idleUntil(() -> "2/2/2".equals(counts(shop, 0)));
        assertEquals(1, cart("m1").size());
        assertEquals(2, cart("m1").get(0).getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void minusRemovesOneOfTheMembersProduct() throws Exception {
        TakeawayShopDetail shop = open("m2", "s1");
        // m2 starts with one unit of this product. Minus hides all three badges, and the cart
        // entry left belongs to shop "s2".
        assertEquals("1/1/1", counts(shop, 1));
        click(shop, 1, R.id.item_takeaway_product_iv_del);
        Host.idleUntil(() -> "//".equals(counts(shop, 1)));
        assertEquals(1, cart("m2").size());
        assertEquals("s2", cart("m2").get(0).getAsJsonObject().get("shopId").getAsString());
    }

    @Test
    public void plusOnAProductWithStandardsAddsItWithTheChosenStandard() throws Exception {
        TakeawayShopDetail shop = open("m1", "s1");
        TakeawayProductSupermarketFragment fragment = (TakeawayProductSupermarketFragment)
                shop.getSupportFragmentManager().findFragmentById(R.id.takeaway_shop_detail_fra_product);
        // This product has standards, so plus opens the popup instead of adding to the cart.
        click(shop, 1, R.id.item_takeaway_product_iv_add);
        Host.idleUntil(() -> fragment.mPopWindow != null && fragment.mPopWindow.isShowing());
        View pop = fragment.mPopWindow.getContentView();
        assertTrue(Host.texts(pop).containsAll(java.util.Arrays.asList("奶茶", "10", "杯型", "中杯", "大杯")));
        // Confirming before choosing a standard only shows a toast.
        pop.findViewById(R.id.takeaway_regular_pop_tv_selected).performClick();
        assertEquals("請選擇規格", ShadowToast.getTextOfLatestToast());

        // chips returns every TextView in the popup; only the one whose text matches is clicked.
        for (TextView chip : chips(pop)) if ("大杯".equals(chip.getText().toString())) chip.performClick();
        assertEquals("大杯", shown(pop, R.id.takeaway_regular_pop_tv_regular));
        // Choosing the large option changes the shown price to "12.0" from the base "10".
        assertEquals("12.0", shown(pop, R.id.takeaway_regular_pop_tv_price));
        pop.findViewById(R.id.takeaway_regular_pop_tv_selected).performClick();
        Host.idleUntil(() -> "1/1/1".equals(counts(shop, 1)));
        assertFalse(fragment.mPopWindow.isShowing());
        // The cart entry records the chosen standard's id "st2".
        assertEquals("st2", cart("m1").get(0).getAsJsonObject().get("standardIds").getAsString());
    }

    private static List<TextView> chips(View view) {
        List<TextView> out = new java.util.ArrayList<>();
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(chips(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void aProductWithNoStandardsSaysSo() throws Exception {
        TakeawayShopDetail shop = open("m1", "s1");
        // Plus on the third product only shows a toast, with no popup and no cart change.
        click(shop, 2, R.id.item_takeaway_product_iv_add);
        Host.idleUntil(() -> "暂无规格".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signedOutPlusOpensTheSmsLoginAndAfterSigningInWithTheSentCodePlusAdds() throws Exception {
        // As in the live-service tests, Main is started and its static value cleared and refilled
        // before login.
        Main.clientBaseVo = null;
        Robolectric.buildActivity(Main.class).setup();
        Host.idleUntil(() -> Main.clientBaseVo != null);
        TakeawayShopDetail shop = open(null, "s1");
        click(shop, 0, R.id.item_takeaway_product_iv_add);
        Intent started = shadowOf(shop).getNextStartedActivity();
        assertEquals(SmsLogin.class.getName(), started.getComponent().getClassName());
        SmsLogin login = Robolectric.buildActivity(SmsLogin.class, started).setup().get();
        ((EditText) login.findViewById(R.id.smslogin_et_phone)).setText("13800000004");
        login.findViewById(R.id.smslogin_btn_getcode).performClick();
        Host.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The sent code is read from the backend state for the phone number.
        String code = Backend.state().getAsJsonObject("promote").getAsJsonObject("smsCodes").get("13800000004").getAsString();

        ((EditText) login.findViewById(R.id.smslogin_et_code)).setText("000000");
        // The wrong code is typed first: login shows an error and stays open.
        login.findViewById(R.id.smslogin_btn_login).performClick();
        Host.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.smslogin_et_code)).setText(code);
        login.findViewById(R.id.smslogin_btn_login).performClick();
        Host.idleUntil(login::isFinishing);
        // Login ends with RESULT_OK and stores member "m1004".
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("m1004", new ClientPersionInfo(shop).getUserId());

        // Replays leaving and returning to the shop, which makes it refresh the cart for the new
        // member.
        controller.pause().stop().restart().start().resume();
        long refreshed = System.currentTimeMillis() + 500; // the cart refresh on return arrives before the next "+"
        Host.idleUntil(() -> System.currentTimeMillis() > refreshed);
        click(shop, 0, R.id.item_takeaway_product_iv_add);
        Host.idleUntil(() -> "1/1/1".equals(counts(shop, 0)));
        assertEquals(1, cart("m1004").size());
    }

    @Test
    public void aProductOutOfItsSoldTimeShowsItsSoldTimeInsteadOfPlus() throws Exception {
        TakeawayShopDetail shop = open("m1", "s2");
        // Product 1 of "s2" is outside its sold time, so its plus is hidden. Tapping its state
        // view opens a dialog listing the days and hours.
        assertEquals(View.GONE, row(shop, 1).findViewById(R.id.item_takeaway_product_iv_add).getVisibility());
        click(shop, 1, R.id.item_takeaway_product_tv_state);
        List<String> dialog = Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.containsAll(java.util.Arrays.asList("周一至周五", "11:00-14:00", "知道了")));
    }

    @Test
    public void aRestingShopSaysSoAndOffersNoPlusAndAnUnknownShopShowsTheLoadError() throws Exception {
        TakeawayShopDetail shop = open("m1", "s3");
        // Shop "s3" is resting: the rest label is visible and plus is hidden on its products.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.takeaway_shop_detail_tv_rest).getVisibility());
        assertEquals(View.GONE, row(shop, 0).findViewById(R.id.item_takeaway_product_iv_add).getVisibility());

        // The unknown shop "s9" ends on the load-failure text.
        Intent intent = new Intent(shop, TakeawayShopDetail.class).putExtra("shopId", "s9");
        TakeawayShopDetail unknown = Robolectric.buildActivity(TakeawayShopDetail.class, intent).setup().get();
        Host.idleUntil(() -> Host.texts(unknown.getWindow().getDecorView()).contains("数据加载失败，点击重试"));
    }

    private static TakeawayProductSupermarketFragment fragment(TakeawayShopDetail shop) {
        return (TakeawayProductSupermarketFragment) shop.getSupportFragmentManager().findFragmentById(R.id.takeaway_shop_detail_fra_product);
    }

    @Test
    public void backOnTheTabTheFirstCategoryIsShownAgainAndItsCountFollowsTheCart() throws Exception {
        TakeawayShopDetail shop = open("m1", "s1");
        ListView left = (ListView) shop.findViewById(R.id.takeaway_shop_product_fragment_lv_left);
        left.performItemClick(left.getChildAt(1), 1, 1);
        Host.idleUntil(() -> Host.texts(right(shop)).contains("薯片"));
        fragment(shop).setUserVisibleHint(false);// as a pager shows another tab and then this one
        fragment(shop).setUserVisibleHint(true);
        // Returning to the tab resets the list to the first category. Plus then updates its counts
        // as before.
        Host.idleUntil(() -> Host.texts(right(shop)).contains("矿泉水") && !Host.texts(right(shop)).contains("薯片"));
        click(shop, 0, R.id.item_takeaway_product_iv_add);
        Host.idleUntil(() -> "1/1/1".equals(counts(shop, 0)));
    }

    @Test
    public void aShopWithListTypeThreeListsItsProducts() throws Exception {
        TakeawayShopDetail shop = open("m1", "s1");
        // A fragment with list type "3" for the same shop replaces the current one. The wait
        // checks that the swap happened and that a row was laid out.
        TakeawayProductSupermarketFragment three = TakeawayProductSupermarketFragment.newInstance(
                (ScrollableLayout) shop.findViewById(R.id.takeaway_shop_detail_scrollable), shop, "3", "", "0",
                (RelativeLayout) shop.findViewById(R.id.takeaway_shop_detail_rl_root), (ImageView) shop.findViewById(R.id.takeaway_shop_detail_iv_cart), "s1");
        shop.getSupportFragmentManager().beginTransaction().replace(R.id.takeaway_shop_detail_fra_product, three).commit();
        Host.idleUntil(() -> fragment(shop) == three && right(shop).getAdapter() != null && row(shop, 0) != null);
        assertTrue(Host.texts(right(shop)).containsAll(java.util.Arrays.asList("矿泉水", "奶茶")));
    }

    @Test
    @Config(qualifiers = "w60dp") // the test host measures text at a pixel a character: every option is wider than a row
    public void wideOptionsAndAPlusOptionOfAProductWithoutDiscountShowInThePopup() throws Exception {
        JsonObject takeaway = Backend.state().getAsJsonObject("takeaway");
        // Product 1 gets originalPlusPrice "9", and its second option gets isPlus "1" and
        // plusPrice "1".
        takeaway.getAsJsonArray("products").get(1).getAsJsonObject().addProperty("originalPlusPrice", "9");
        JsonObject big = takeaway.getAsJsonObject("standards").getAsJsonArray("p2").get(0).getAsJsonObject()
                .getAsJsonArray("detailStandard").get(1).getAsJsonObject();
        big.addProperty("isPlus", "1");
        big.addProperty("plusPrice", "1");
        TakeawayShopDetail shop = open("m1", "s1");
        click(shop, 1, R.id.item_takeaway_product_iv_add);
        Host.idleUntil(() -> fragment(shop).mPopWindow != null && fragment(shop).mPopWindow.isShowing());
        View pop = fragment(shop).mPopWindow.getContentView();
        for (TextView chip : chips(pop)) if ("大杯".equals(chip.getText().toString())) chip.performClick();
        // With these edits, choosing the large option shows "10.0" in the plus price view.
        assertEquals("10.0", shown(pop, R.id.plus_price));
    }
}
