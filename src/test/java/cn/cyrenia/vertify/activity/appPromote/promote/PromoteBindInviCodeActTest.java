/*
 * Exercises the invitation-code screen in two modes: binding an inviter to a signed-in member
 * (isJustNeedBind "1"), and registering a new member from a BuyRegVo extra. In both, lookUp types
 * a code or phone number into the input and presses confirm. A match shows the inviter card, and
 * confirming the card then binds or registers. Outcomes are read from the card and bind-layout
 * visibility, the latest toast, the activity result code and the member records in
 * Backend.state().
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;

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
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromoteBindInviCodeActTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Main.clientBaseVo = null;
        Robolectric.buildActivity(Main.class).setup();
        Host.idleUntil(() -> Main.clientBaseVo != null);
    }

    /**
     * The test's own Intent is reused and only its target class is set, so the extras the test
     * added reach the screen.
     */
    private PromoteBindInviCodeAct open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), PromoteBindInviCodeAct.class);
        return Robolectric.buildActivity(PromoteBindInviCodeAct.class, intent).setup().get();
    }

    /**
     * The keyword can be an invitation code such as "TG1002" or a phone number such as
     * "13800000001", and both find an inviter in these tests.
     */
    private void lookUp(PromoteBindInviCodeAct act, String keyword) throws Exception {
        ((EditText) act.findViewById(R.id.promote_bindinvite_et_phone)).setText(keyword);
        act.findViewById(R.id.promote_bindinvite_btn_sure).performClick();
    }

    /**
     * A visible card means the lookup returned a member.
     */
    private static boolean cardShown(Activity act) {
        return act.findViewById(R.id.sureinvite_ll_inviMemberInfo).getVisibility() == View.VISIBLE;
    }

    /**
     * Throws a NullPointerException if the member or key is absent, so reading a field of "m1005"
     * also confirms that registration created that record.
     */
    private static String member(String id, String key) {
        return Backend.state().getAsJsonObject("promote").getAsJsonObject("members").getAsJsonObject(id).get(key).getAsString();
    }

    @Test
    public void bindingACodeLooksUpTheInviterAndBinds() throws Exception {
        // Binding mode for m1004: confirming the card for TG1002 finishes the screen with result
        // 1, records m1002 as the inviter, and broadcasts the "cn.cyrenia.ckj11222531.login"
        // action.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("m1004");
        PromoteBindInviCodeAct act = open(new Intent().putExtra("isJustNeedBind", "1").putExtra("codeGet", "向推广员索取"));
        lookUp(act, "TG1002");
        Host.idleUntil(() -> cardShown(act));
        List<String> card = Host.texts(act.findViewById(R.id.sureinvite_ll_inviMemberInfo));
        assertTrue(card.toString(), card.containsAll(java.util.Arrays.asList("王小二", "邀请码:TG1002", "手机号码:13800000002")));

        act.findViewById(R.id.sureinvite_btn_sure).performClick();
        Host.idleUntil(act::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(act).getResultCode());
        assertEquals("m1002", member("m1004", "inviter"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "cn.cyrenia.ckj11222531.login".equals(i.getAction())));
    }

    @Test
    public void anUnknownCodeShowsTheServersMessageAndCancelGoesBack() throws Exception {
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("m1004");
        PromoteBindInviCodeAct act = open(new Intent().putExtra("isJustNeedBind", "1"));
        // An unknown code shows the server's message and leaves the bind layout visible. Cancel on
        // a later card hides the card and brings the bind layout back.
        lookUp(act, "TG9999");
        Host.idleUntil(() -> "邀请人不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, act.findViewById(R.id.promote_bindinvite_ll_bind).getVisibility());

        lookUp(act, "13800000001");
        Host.idleUntil(() -> cardShown(act));
        act.findViewById(R.id.sureinvite_btn_cancel).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.promote_bindinvite_ll_bind).getVisibility());
        assertTrue(!cardShown(act));
    }

    @Test
    public void registeringWithARequiredCodeSignsTheNewMemberInAndReportsIt() throws Exception {
        BuyRegVo regVo = JsonParserUtil.parseJson2Vo("{\"phone\":\"13900000009\",\"nickName\":\"新人\",\"password\":\"123456\","
                + "\"smsCode\":\"6688\",\"codeRequired\":\"1\"}", BuyRegVo.class);
        PromoteBindInviCodeAct act = open(new Intent().putExtra("regVo", regVo).putExtra("regType", "1"));
        // With codeRequired "1", the entry for going on without a code is hidden.
        assertEquals(View.GONE, act.findViewById(R.id.promote_bindinvite_ll_noinvite).getVisibility());
        lookUp(act, "TG1001");
        Host.idleUntil(() -> cardShown(act));
        act.findViewById(R.id.sureinvite_btn_sure).performClick();
        Host.idleUntil(act::isFinishing);

        // The new member gets id m1005 and is signed in. The last two analytics events are
        // "__register" and then "__login", and the login event carries userid m1005.
        ClientPersionInfo info = new ClientPersionInfo(RuntimeEnvironment.getApplication());
        assertEquals("m1005", info.getUserId());
        assertEquals("m1001", member("m1005", "inviter"));
        assertEquals(act.getString(R.string.reg_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(act).getResultCode());
        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        assertEquals("__login", events.get(events.size() - 1).id);
        assertEquals("__register", events.get(events.size() - 2).id);
        assertEquals("m1005", events.get(events.size() - 1).attributes.get("userid"));
        // 身份认证提交状态随后取回
        Host.idleUntil(() -> "0".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("persion_info", 0).getString("idCardCommitState", null)));
    }

    @Test
    public void aFailedRegistrationCanBeRetriedWithAnotherInviter() throws Exception {
        BuyRegVo regVo = JsonParserUtil.parseJson2Vo("{\"phone\":\"13900000009\",\"nickName\":\"新人\",\"password\":\"123456\","
                + "\"smsCode\":\"6688\",\"codeRequired\":\"1\"}", BuyRegVo.class);
        PromoteBindInviCodeAct act = open(new Intent().putExtra("regVo", regVo).putExtra("regType", "1"));
        lookUp(act, "TG1002");
        Host.idleUntil(() -> cardShown(act));
        // Setting m1002's isPromoter to "0" after the card is shown makes the confirm fail with
        // "邀请人不存在", so the inviter is checked again when the member registers. After cancel, a
        // retry with TG1001 creates m1005 with the given phone.
        Backend.state().getAsJsonObject("promote").getAsJsonObject("members").getAsJsonObject("m1002").addProperty("isPromoter", "0");
        act.findViewById(R.id.sureinvite_btn_sure).performClick();
        Host.idleUntil(() -> "邀请人不存在".equals(ShadowToast.getTextOfLatestToast()));

        act.findViewById(R.id.sureinvite_btn_cancel).performClick();
        lookUp(act, "TG1001");
        Host.idleUntil(() -> cardShown(act));
        act.findViewById(R.id.sureinvite_btn_sure).performClick();
        Host.idleUntil(act::isFinishing);
        assertEquals("13900000009", member("m1005", "phone"));
        assertEquals("m1001", member("m1005", "inviter"));
    }

    @Test
    public void aPhoneAlreadyRegisteredClosesWithMinusOneAndAnOptionalCodeCanBeSkipped() throws Exception {
        // Phone 13800000003 already belongs to a member, so registration closes the screen with
        // result -1 and an "already registered" toast.
        BuyRegVo regVo = JsonParserUtil.parseJson2Vo("{\"phone\":\"13800000003\",\"smsCode\":\"1\",\"codeRequired\":\"1\"}", BuyRegVo.class);
        PromoteBindInviCodeAct act = open(new Intent().putExtra("regVo", regVo).putExtra("regType", "1"));
        lookUp(act, "TG1001");
        Host.idleUntil(() -> cardShown(act));
        act.findViewById(R.id.sureinvite_btn_sure).performClick();
        Host.idleUntil(act::isFinishing);
        assertEquals(-1, shadowOf(act).getResultCode());
        assertEquals("该手机号已注册，请直接登录", ShadowToast.getTextOfLatestToast());

        // With codeRequired "0" and no regType, the skip entry is visible. Tapping it opens an
        // AlertDialog, and its positive button finishes the screen with result 1.
        BuyRegVo optional = JsonParserUtil.parseJson2Vo("{\"codeRequired\":\"0\"}", BuyRegVo.class);
        PromoteBindInviCodeAct skip = open(new Intent().putExtra("regVo", optional));
        assertEquals(View.VISIBLE, skip.findViewById(R.id.promote_bindinvite_ll_noinvite).getVisibility());
        skip.findViewById(R.id.promote_bindinvite_ll_noinvite).performClick();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the dialog button queued on the main thread before the finishing state is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(skip.isFinishing());
        assertEquals(1, shadowOf(skip).getResultCode());
    }
}
