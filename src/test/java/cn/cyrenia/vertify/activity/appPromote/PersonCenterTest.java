/*
 * Checks the promoter centre screens PromotePersonCenter, PromoteCenterAct and SpreadPersonCenter
 * against Backend data kept per member id. Each test stores a member id through ClientPersionInfo,
 * builds the screen with an explicit Intent, and waits until a chosen text view fills in. It then
 * checks the texts shown and the activities that taps start. The member id picks the case: m1001
 * loads normally, m1003 is not yet a promoter and its PromoteCenterAct load fails, and m9999 is
 * unknown to the backend.
 */
package cn.cyrenia.vertify.activity.appPromote;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.host.Host;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.vertify.activity.appPromote.promote.PromoteCenterAct;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;
import cn.cyrenia.vertify.activity.appSpread.SpreadWebView;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Main.clientBaseVo = null;
        // clientBaseVo was just cleared, so waiting until it is non-null shows that Main's startup
        // load has finished before any screen is opened.
        Robolectric.buildActivity(Main.class).setup();
        Host.idleUntil(() -> Main.clientBaseVo != null);
    }

    /**
     * The member id is stored before the screen is built so that the screen reads it during
     * creation. The screen is started from the application context, without a parent activity.
     */
    private <T extends Activity> T open(Class<T> screen, String memberId) {
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId(memberId);
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Assumes the id names a TextView, and throws a cast or null-pointer exception otherwise.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void promoterCentreShowsPointsGradeMembersAndProducts() throws Exception {
        PromotePersonCenter centre = open(PromotePersonCenter.class, "m1001");
        // A non-empty member name is taken as the sign that the centre's data has arrived.
        Host.idleUntil(() -> text(centre, R.id.spread_center_tv_member_name).length() > 0);
        List<String> shown = Host.texts(centre.getWindow().getDecorView());
        // The shown texts are the name, grade, points, the member count "1/1" and three product
        // names. "蜂蜜" is expected not to appear. Loading also sets the static
        // YYGYContants.MemberType, checked as 2 for m1001.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("李推广", "金牌推广员", "1280",
                "一级/二级会员", "1/1", "邀请好友赢积分", "有机大米", "返10积分", "土鸡蛋", "山茶油")));
        assertFalse(shown.contains("蜂蜜"));
        assertEquals(2, YYGYContants.MemberType);

        // The second product slot opens PromoteWebView with the product's title, productId "p2"
        // and isProduct "1". The mall entry opens PromoteMall.
        centre.findViewById(R.id.spread_center_ll_product2).performClick();
        Intent product = shadowOf(centre).getNextStartedActivity();
        assertEquals(PromoteWebView.class.getName(), product.getComponent().getClassName());
        assertEquals("土鸡蛋", product.getStringExtra("title"));
        assertEquals("p2", product.getStringExtra("productId"));
        assertEquals("1", product.getStringExtra("isProduct"));
        centre.findViewById(R.id.spread_center_ll_mall).performClick();
        assertEquals(PromoteMall.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePromoterCentreOpensItsQuestionsAndMoreProducts() throws Exception {
        PromoteCenterAct centre = open(PromoteCenterAct.class, "m1001");
        Host.idleUntil(() -> text(centre, R.id.promote_center_tv_name).length() > 0);
        // The questions entry passes a relative URL, "/promote/baike.html", along with the title
        // "常见问题".
        centre.findViewById(R.id.promote_center_ll_question).performClick();
        Intent question = shadowOf(centre).getNextStartedActivity();
        assertEquals(PromoteWebView.class.getName(), question.getComponent().getClassName());
        assertEquals("常见问题", question.getStringExtra("title"));
        assertEquals("/promote/baike.html", question.getStringExtra("url"));
        centre.findViewById(R.id.promote_center_tv_moreProduct).performClick();
        assertEquals(PromoteProductList.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entriesTappedBeforeTheCentreHasLoadedDoNothing() throws Exception {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(PromotePersonCenter.class, SpreadPersonCenter.class)) {
            synchronized (Backend.class) { // the stand-in answers only after this block
                Activity centre = open(screen, "m1001");
                // Both screens are probed with the same three spread_center_* ids. No activity
                // being started shows that each entry ignores taps until the data arrives.
                for (int id : new int[]{R.id.spread_center_ll_mall, R.id.spread_center_ll_baike, R.id.spread_center_ll_wantspread}) {
                    centre.findViewById(id).performClick();
                }
                assertNull(shadowOf(centre).getNextStartedActivity());
            }
        }
        // For m1003, PromoteCenterAct shows the loadfail string in wid_loaddata. After that
        // failure, a tap on the questions entry still starts nothing.
        PromoteCenterAct failed = open(PromoteCenterAct.class, "m1003");
        Host.idleUntil(() -> Host.texts(failed.findViewById(R.id.wid_loaddata)).contains(failed.getString(R.string.loadfail)));
        failed.findViewById(R.id.promote_center_ll_question).performClick();
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void aNonPromoterBecomesOneOnOpeningTheSpreadCentre() throws Exception {
        // Opening the spread centre as m1003 turns the member into a promoter. A toast appears,
        // the backend record's isSpread becomes "1", and the member count reads "0/0".
        SpreadPersonCenter centre = open(SpreadPersonCenter.class, "m1003");
        Host.idleUntil(() -> text(centre, R.id.spread_center_tv_member_name).length() > 0);
        assertEquals("恭喜成为推广员", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Backend.state().getAsJsonObject("promote").getAsJsonObject("members")
                .getAsJsonObject("m1003").get("isSpread").getAsString());
        assertEquals("张三", text(centre, R.id.spread_center_tv_member_name));
        assertEquals("0/0", text(centre, R.id.spread_center_tv_membernum));

        // The "我要推广" entry opens SpreadWebView with the relative URL "/promote/spread.html".
        centre.findViewById(R.id.spread_center_ll_wantspread).performClick();
        Intent want = shadowOf(centre).getNextStartedActivity();
        assertEquals(SpreadWebView.class.getName(), want.getComponent().getClassName());
        assertEquals("我要推广", want.getStringExtra("title"));
        assertEquals("/promote/spread.html", want.getStringExtra("url"));
    }

    @Test
    public void anUnknownMemberIsToldTheCallFailedAndTheCentreCloses() throws Exception {
        // For an unknown member, the screen finishes on its own and the latest toast is "调用失败".
        PromotePersonCenter centre = open(PromotePersonCenter.class, "m9999");
        Host.idleUntil(centre::isFinishing);
        assertEquals("调用失败", ShadowToast.getTextOfLatestToast());
    }
}
