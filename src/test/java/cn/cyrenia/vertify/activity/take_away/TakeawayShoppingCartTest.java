/*
 * Drives the takeaway cart screen under Robolectric against the backend state held by Backend,
 * logged in as member m2. setUp prepares Host, runs Main so YYGYContants.screenWidth gets a value,
 * and stores the user id. It then waits until both the cart total and the liked-products list have
 * loaded. Tests read the rendered texts, click views inside list rows, and accept dialogs through
 * their positive button. They then check the intents the screen started and the cart lines left in
 * the backend state.
 */
package cn.cyrenia.vertify.activity.take_away;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.host.Host;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall h1200dp screen lets more rows be laid out as real children, which row and the footer
 * lookups depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TakeawayShoppingCartTest {
    /**
     * Built again in setUp for each test; the paging test replaces it with a fresh activity after
     * changing the backend state.
     */
    private TakeawayShoppingCart cart;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // the app's start: Main (the toasts' context) and the screen width it records
        Robolectric.buildActivity(Main.class).setup();
        YYGYContants.screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // The cart is loaded for this user id, and cartLines reads the m2 array, so the two must
        // match.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("m2");
        cart = Robolectric.buildActivity(TakeawayShoppingCart.class).setup().get();
        // Both loads finish asynchronously: the 合计 13 total comes with the cart and 薯片 with the
        // liked products, so no assertion runs before both are shown.
        Host.idleUntil(() -> texts().contains("合计 13") && texts().contains("薯片"));
    }

    private List<String> texts() {
        return Host.texts(cart.getWindow().getDecorView());
    }

    private View row(int index) {
        ListView list = (ListView) cart.findViewById(R.id.takeaway_shopppingcart_listview);
        // The + 1 skips one leading child of the list, and subtracting getFirstVisiblePosition
        // turns an adapter position into a child index. For example, index 1 with nothing scrolled
        // gives child 2. A row that is not laid out gives null.
        return list.getChildAt(index + 1 - list.getFirstVisiblePosition());
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepts the most recently shown dialog, so it must follow the click that opened it.
        dialog.findViewById(R.id.dialog_new_sys_color_btn_positive).performClick();
    }

    private int cartLines() {
        // Counts the m2 lines in the backend's JSON state, which shows what the delete requests
        // changed on the server side.
        return Backend.state().getAsJsonObject("takeaway").getAsJsonObject("carts").getAsJsonArray("m2").size();
    }

    @Test
    public void listsTheMembersCartByShopAndTheGuessYouLikeProducts() {
        assertTrue(texts().containsAll(Arrays.asList("阿婆面馆", "牛肉面", "x2", "合计 30",
                "城南便利店", "奶茶(大杯)", "x1", "12", "打包费 1", "合计 13", "猜你喜欢", "薯片", "6")));
        assertFalse(texts().contains("购物车空空如也"));
    }

    @Test
    public void deletesAShopsItemsThenClearsTheCart() throws Exception {
        row(0).findViewById(R.id.item_takeaway_shoppingcart_iv_delete).performClick();
        confirm();
        Host.idleUntil(() -> !texts().contains("阿婆面馆"));
        // After the first shop's items are deleted, only the other shop's line is left.
        assertEquals(1, cartLines());

        cart.findViewById(R.id.takeaway_shopppingcart_tv_clear).performClick();
        confirm();
        Host.idleUntil(() -> texts().contains("购物车空空如也"));
        assertEquals(0, cartLines());
        cart.onBackPressed();
        // Leaving after the cart changed reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
    }

    @Test
    public void opensTheShopTheSettlementAndALikedProduct() {
        row(1).findViewById(R.id.item_takeaway_shoppingcart_tv_shopname).performClick();
        Intent shop = shadowOf(cart).getNextStartedActivity();
        assertEquals(TakeawayShopDetail.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("shopId"));

        row(1).findViewById(R.id.item_takeaway_shoppingcart_tv_account).performClick();
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(TakeAwayCommitOrder.class.getName(), order.getComponent().getClassName());
        // Settling the second shop's row passes its product ids, shop id and cart id as string
        // extras.
        assertEquals("p2", order.getStringExtra("productIds"));
        assertEquals("s1", order.getStringExtra("shopId"));
        assertEquals("2", order.getStringExtra("shopCartId"));

        ListView like = (ListView) cart.findViewById(R.id.takeaway_shoppingcart_foot_lv_product);
        ((ViewGroup) like.getChildAt(0)).getChildAt(0).performClick();
        Intent product = shadowOf(cart).getNextStartedActivity();
        assertEquals(TakeAwayProductDetailNew.class.getName(), product.getComponent().getClassName());
        assertEquals("p4", product.getStringExtra("productId"));
        assertEquals("s1", product.getStringExtra("shopId"));
    }

    @Test
    public void likedProductsBeyondTheFirstPageLoadAtTheEndOfTheList() throws Exception {
        com.google.gson.JsonArray ids = Backend.state().getAsJsonObject("takeaway").getAsJsonObject("recommend").getAsJsonArray("productIds");
        for (String id : new String[]{"p1", "p2", "p3", "p6", "p7", "p1", "p2", "p3", "p6", "p7"}) ids.add(id);// 12, a page holds 10
        cart = Robolectric.buildActivity(TakeawayShoppingCart.class).setup().get();
        ListView like = (ListView) cart.findViewById(R.id.takeaway_shoppingcart_foot_lv_product);
        // The ten products of the first page, at two per row, make 5 rows.
        Host.idleUntil(() -> like.getAdapter() != null && like.getAdapter().getCount() == 5);// two a row
        ListView list = (ListView) cart.findViewById(R.id.takeaway_shopppingcart_listview);
        // The last entry of the cart list is the load-more footer. It is built through the adapter
        // because it may lie below the laid-out rows.
        android.widget.TextView more = (android.widget.TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
        assertEquals("加载更多", more.getText().toString());
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The two remaining products fill one more row, so the count goes from 5 to 6.
        Host.idleUntil(() -> like.getAdapter().getCount() == 6);
    }
}
