/*
 * Drives WXEntryActivity and WXPayEntryActivity by calling onResp directly with SDK response
 * objects, and records every broadcast on SHARE_ACTION_MSG or the pay-result action. A successful
 * login broadcasts the code scoped to the app package, a successful payment broadcasts msg 0, and
 * cancels and failures only toast. Main is started first, so its client settings are loaded before
 * any entry activity is built with an empty Intent.
 */
package cn.cyrenia.ckj11222531.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat's callbacks: the SDK hands the activity a SendAuth.Resp / PayResp (its handleIntent needs WeChat's own intent). */
@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {
    /**
     * Filled on the main looper by the receiver registered in setUp, so tests idle the looper
     * before reading it.
     */
    private final List<Intent> received = new ArrayList<Intent>();

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Main.clientBaseVo = null;
        Robolectric.buildActivity(Main.class).setup();
        // idleUntil returns once Main's static clientBaseVo is set, meaning the start request has
        // replied before the entry activities are built.
        Host.idleUntil(() -> Main.clientBaseVo != null);
        IntentFilter filter = new IntentFilter(YYGYContants.SHARE_ACTION_MSG);
        filter.addAction("cn.cyrenia.weixinpayresult");
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
    }

    @Test
    public void loginCallbackBroadcastsTheCodeAndCancelOnlyToasts() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode-123";
        entry.onResp(resp);
        // The broadcast is delivered through the main looper, so received stays empty until the
        // looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        assertEquals("wxcode-123", received.get(0).getStringExtra("code"));
        // The login broadcast names the app's own package, so only this app's receivers get the
        // code.
        assertEquals(entry.getPackageName(), received.get(0).getPackage());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(cancel);
        ShadowLooper.idleMainLooper();
        // The count is still one, because a cancelled login adds no broadcast.
        assertEquals(1, received.size());
        assertEquals("操作取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payCallbackBroadcastsSuccessAndToastsCancelAndFailure() {
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        pay.onResp(resp);
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        assertEquals("cn.cyrenia.weixinpayresult", received.get(0).getAction());
        // The default of -9 makes a missing extra fail the check instead of passing as zero.
        assertEquals(0, received.get(0).getIntExtra("msg", -9));
        assertTrue(pay.isFinishing());

        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The same PayResp is reused with a new error code, and each call gets a fresh activity.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get().onResp(resp);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get().onResp(resp);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Idling after both calls shows that neither the cancel nor the failure queued a
        // broadcast.
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
    }
}
