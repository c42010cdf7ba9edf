/*
 * Checks the apply-to-be-a-promoter screen for each kind of entry condition the backend can
 * return: missions, a PLUS card purchase, or none. `open` sets the member, builds the activity and
 * waits for a loaded or failed page. Tests change the `promote` section of `Backend.state()`
 * before opening or between a pause and resume, then assert what the screen shows and which
 * activity it starts. The mission test goes on into PromoteCenterAct using the intent the apply
 * step produced.
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.persion.PlusPay;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromoteRegisterActTest {

    @Before
    public void setUp() throws Exception {
        // Main is launched first and the test waits for its base data, so the promote screens open
        // only after Main has loaded that data.
        Host.prepare();
        Main.clientBaseVo = null;
        Robolectric.buildActivity(Main.class).setup();
        Host.idleUntil(() -> Main.clientBaseVo != null);
    }

    private static JsonObject promote() {
        return Backend.state().getAsJsonObject("promote");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the controller rather than the activity so tests can drive pause, resume and result
     * delivery on the same instance.
     */
    private ActivityController<PromoteRegisterAct> open(String memberId) throws Exception {
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId(memberId);
        ActivityController<PromoteRegisterAct> controller = Robolectric.buildActivity(PromoteRegisterAct.class).setup();
        // The wait ends either when the mission tip has text (a successful load) or when the load
        // widget stops being visible, so this also returns for a page without a mission tip.
        Host.idleUntil(() -> text(controller.get(), R.id.promote_register_tv_missionTip).length() > 0
                || controller.get().findViewById(R.id.wid_loaddata).getVisibility() != android.view.View.VISIBLE);
        return controller;
    }

    @Test
    public void finishingTheMissionsAndApplyingOpensThePromoterCentre() throws Exception {
        ActivityController<PromoteRegisterAct> controller = open("m1003");
        PromoteRegisterAct act = controller.get();
        assertEquals("如何成为推广员?", text(act, R.id.promote_register_tv_becomeTitle));
        // With the default conditions m1003 sees three missions, needs two and has finished one,
        // hence the tip asks for 2 and progress reads 1/2.
        assertEquals("以下任务完成2项即可:", text(act, R.id.promote_register_tv_missionTip));
        assertEquals("完成进度(1/2)", text(act, R.id.promote_register_tv_missionProgress));
        ListView missions = act.findViewById(R.id.promote_register_listView_mission);
        assertEquals(3, missions.getAdapter().getCount());
        List<String> first = Host.texts(missions.getAdapter().getView(0, null, missions));
        assertEquals("[逛一家商城店铺, 已完成]", first.toString());

        // Apply is checked in order: first without the agreement ticked, which gives the agreement
        // toast, then with it ticked but missions short, which gives the missions toast.
        act.findViewById(R.id.promote_register_btn_usre).performClick();
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        act.findViewById(R.id.promote_register_ll_agreement).performClick();
        act.findViewById(R.id.promote_register_btn_usre).performClick();
        assertEquals("请完成相关任务后申请", ShadowToast.getTextOfLatestToast());

        // 去完成第二个任务（表单），回来后刷新进度
        missions.getAdapter().getView(1, null, missions).findViewById(R.id.promote_register_mission_tv_finish).performClick();
        Intent form = shadowOf(act).getNextStartedActivity();
        assertEquals(DynMsgSubmit3011Act.class.getName(), form.getComponent().getClassName());
        assertEquals("t2", form.getStringExtra("formId"));
        // Marking mission t2 finished in the backend and then pausing and resuming lets the screen
        // reload its progress on resume, moving it to 2/2.
        promote().getAsJsonObject("members").getAsJsonObject("m1003").getAsJsonArray("finishedMissions").add("t2");
        controller.pause().resume();
        Host.idleUntil(() -> "完成进度(2/2)".equals(text(act, R.id.promote_register_tv_missionProgress)));

        act.findViewById(R.id.promote_register_btn_usre).performClick();
        Host.idleUntil(act::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Intent centreIntent = shadowOf(act).getNextStartedActivity();
        assertEquals(PromoteCenterAct.class.getName(), centreIntent.getComponent().getClassName());

        // The centre is built from the exact intent the apply step started, so any extras it
        // carries are used.
        PromoteCenterAct centre = Robolectric.buildActivity(PromoteCenterAct.class, centreIntent).setup().get();
        Host.idleUntil(() -> centre.tv_name.getText().length() > 0);
        List<String> shown = Host.texts(centre.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("推广员中心", "张三", "普通推广员", "TG1003",
                "0.00", "有机大米", "返5积分", "山茶油")));
        centre.ll_invi.performClick();
        assertEquals(PromoteInviAct.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlusConditionSendsToPlusPayAndNoConditionAppliesAtOnce() throws Exception {
        // conditionType is set before opening so the load reads it; 1 selects the PLUS card
        // condition.
        promote().getAsJsonObject("register").addProperty("conditionType", 1);
        PromoteRegisterAct plus = open("m1003").get();
        assertEquals("购买季卡或年卡PLUS会员即可申请推广员", text(plus, R.id.promote_register_tv_missionTip));
        assertEquals("去完成", text(plus, R.id.promote_register_tv_missionfinish));
        plus.findViewById(R.id.promote_register_tv_missionfinish).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(plus).getNextStartedActivityForResult();
        assertEquals(PlusPay.class.getName(), pay.intent.getComponent().getClassName());
        // The purchase is started for a result with request code 1, which the reload test relies
        // on when it delivers the result.
        assertEquals(1, pay.requestCode);
        assertEquals("", pay.intent.getStringExtra("title"));

        // conditionType 0 means there is no condition, so the mission block is hidden and applying
        // succeeds straight away for m1004.
        promote().getAsJsonObject("register").addProperty("conditionType", 0);
        PromoteRegisterAct none = open("m1004").get();
        assertEquals(android.view.View.GONE, none.findViewById(R.id.promote_register_ll_becomeContent).getVisibility());
        none.findViewById(R.id.promote_register_ll_readagreement).performClick();
        AlertDialog protocol = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("分销商须遵守平台推广规则。", ((TextView) protocol.findViewById(android.R.id.message)).getText().toString());
        protocol.dismiss();
        none.findViewById(R.id.promote_register_ll_agreement).performClick();
        none.findViewById(R.id.promote_register_btn_usre).performClick();
        Host.idleUntil(none::isFinishing);
        // Once applying succeeds the loading dialog must be closed, and the backend must now
        // record m1004 as a promoter.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", promote().getAsJsonObject("members").getAsJsonObject("m1004").get("isPromoter").getAsString());

        // 已是分销商：申请被拒，加载框不再挡住界面
        PromoteRegisterAct again = open("m1004").get();
        // m1004 is already a promoter, so this apply is refused: the loading dialog shows first,
        // then the refusal toast, after which the dialog is closed and the screen stays open.
        again.findViewById(R.id.promote_register_ll_agreement).performClick();
        again.findViewById(R.id.promote_register_btn_usre).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Host.idleUntil(() -> "您已是分销商".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
    }

    @Test
    public void returningFromThePlusPurchaseReloadsTheCondition() throws Exception {
        promote().getAsJsonObject("register").addProperty("conditionType", 1);
        ActivityController<PromoteRegisterAct> controller = open("m1003");
        PromoteRegisterAct act = controller.get();
        act.findViewById(R.id.promote_register_tv_missionfinish).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(act).getNextStartedActivityForResult();
        promote().getAsJsonObject("members").getAsJsonObject("m1003").addProperty("plusCard", "year");
        // The order matters: pause, deliver the RESULT_OK with the purchase now recorded in the
        // backend, then resume, so the reload on resume sees the year card and marks the condition
        // done.
        controller.pause();
        shadowOf(act).receiveResult(pay.intent, Activity.RESULT_OK, null);
        controller.resume();
        Host.idleUntil(() -> "已完成".equals(text(act, R.id.promote_register_tv_missionfinish)));
    }

    @Test
    public void theAgreementAndProtocolDoNothingWhenThePageFailedToLoad() throws Exception {
        // m9999 is an unknown member, so the page load fails; ticking the agreement and opening
        // the protocol must then have no effect, which is why apply still gives the agreement
        // toast.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("m9999");
        PromoteRegisterAct act = Robolectric.buildActivity(PromoteRegisterAct.class).setup().get();
        Host.idleUntil(() -> Host.texts(act.load).contains(act.getString(R.string.loadfail)));
        act.findViewById(R.id.promote_register_ll_agreement).performClick();
        act.findViewById(R.id.promote_register_ll_readagreement).performClick();
        act.findViewById(R.id.promote_register_btn_usre).performClick();
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
    }
}
