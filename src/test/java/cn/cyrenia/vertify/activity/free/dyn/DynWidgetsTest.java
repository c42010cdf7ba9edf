/*
 * Checks the dynamic widget page 150 opened through Main's page group: product and message lists,
 * person-centre entries, a form, a shop button and a takeaway list. Views are found by their text
 * or hint with a depth-first search over the page's decor view, and `rowOf` climbs to the nearest
 * clickable parent so a tap lands where the widget listens. Started activities are read from the
 * application's shadow, and form submissions are read back from the `formMessages` section of
 * `Backend.state()`.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetailNew;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;
import cn.cyrenia.vertify.activity.take_away.TakeawayShopDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynWidgetsTest {
    private View page;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Host.idleUntil(() -> main.getLocalActivityManager().getCurrentActivity() != null);
        // Page 150 is opened once here and its decor view kept; every test searches this same view
        // tree.
        main.pageGroup.goNextPage("100", "150", true, "1", null);
        page = main.getLocalActivityManager().getCurrentActivity().getWindow().getDecorView();
    }

    @Test
    public void productListMessageListAndPersonCentresShowTheirData() {
        List<String> texts = Host.texts(page);
        System.out.println(texts);
        // Each widget's title is checked together with its rows, names with prices for products
        // and titles with dates for messages.
        assertTrue(texts.containsAll(Arrays.asList("热销商品", "红富士苹果", "¥12.80", "赣南脐橙", "¥9.90")));
        assertTrue(texts.containsAll(Arrays.asList("社区公告", "停水通知", "2026-12-08", "年终联欢会", "2026-12-09")));
        assertTrue(texts.containsAll(Arrays.asList("我的优惠券", "我的消息", "我的设置", "我的发布")));
        assertFalse(texts.contains("我的贴吧")); // 0 不显示
        assertFalse(texts.contains("我的帖子"));
    }

    @Test
    public void tapsOnAProductAMessageAndAnEntryOpenTheirScreens() {
        rowOf("赣南脐橙").performClick();
        Intent product = next();
        assertEquals(BuyProductDetailNew.class.getName(), product.getComponent().getClassName());
        assertEquals("p1002", product.getStringExtra("id"));

        rowOf("停水通知").performClick();
        Intent msg = next();
        assertEquals(DynMsgDetail.class.getName(), msg.getComponent().getClassName());
        // The message detail gets type 2 and the tapped row's list item as a serializable in the
        // "bund" bundle.
        assertEquals(2, msg.getIntExtra("type", 0));
        assertEquals("m2001", ((DynMsgListReturnVo) msg.getBundleExtra("bund").getSerializable("vo")).getId());

        rowOf("我的发布").performClick();
        assertEquals(InfoMyReleaseInfoList.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theFormSendsItsValuesAndTheStandInHoldsTheMessage() throws Exception {
        EditText name = (EditText) find(page, "请输入姓名");
        name.setText("张三");
        ((EditText) find(page, "请输入电话")).setText("13800000001");
        // The submit button is searched for only under the name field's parent, so it is this
        // form's button, not another form's.
        find((View) name.getParent(), "提交").performClick();
        // The field is cleared after a successful send, so an empty name shows that the submission
        // has finished.
        Host.idleUntil(() -> name.getText().length() == 0);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Submissions are stored by page id 150, then by form f1; values index 1 is the second
        // field, the phone number.
        JsonObject values = formMessages().getAsJsonObject("150").getAsJsonArray("f1").get(0).getAsJsonObject();
        assertEquals("13800000001", values.getAsJsonArray("values").get(1).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void anEmptyFieldIsRefusedAndNothingIsSent() {
        find((View) find(page, "请输入您的建议").getParent(), "提交").performClick();
        assertEquals("请填写建议", ShadowToast.getTextOfLatestToast());
        // A blank required field gives the suggestion toast and no entry for page 150 is written
        // to the backend.
        assertFalse(formMessages().has("150"));
    }

    @Test
    public void theShopButtonShowsItsShopAndOpensIt() throws Exception {
        // The shop name shows only after a later load, so the test waits for it before tapping.
        Host.idleUntil(() -> Host.texts(page).contains("幸福超市"));
        rowOf("幸福超市").performClick();
        assertEquals("g501", next().getStringExtra("groupId"));
    }

    @Test
    public void theTakeawayListShowsTheLabelsShopsAndATapOpensOne() throws Exception {
        Host.idleUntil(() -> Host.texts(page).contains("阿婆面馆"));
        assertTrue(Host.texts(page).contains("城南便利店"));
        // One of the shops in the data must not appear in the takeaway list.
        assertFalse(Host.texts(page).contains("夜猫小铺"));
        rowOf("阿婆面馆").performClick();
        Intent shop = next();
        assertEquals(TakeawayShopDetail.class.getName(), shop.getComponent().getClassName());
        assertEquals("s2", shop.getStringExtra("shopId"));
    }

    @Test
    public void anEntryOfPersonCentre5006OpensItsScreen() {
        rowOf("我的酒店订单").performClick();
        assertEquals(HotelOrderList.class.getName(), next().getComponent().getClassName());
    }

    private static JsonObject formMessages() {
        return Backend.state().getAsJsonObject("pages").getAsJsonObject("ckj11222531").getAsJsonObject("formMessages");
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The clickable view that holds the text. */
    private View rowOf(String text) {
        View view = find(page, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        // Matches on the displayed text or on the hint, searching the view first and then its
        // children in order, and returns the first match. A missing hint turns into the string
        // "null" through String.valueOf.
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint())))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
