/*
 * Tests Main's start and the result checker YYGYContants.checkResult. clientBaseVo is static, so
 * setUp clears it to keep the settings loaded by one test from leaking into the next.
 */
package cn.cyrenia.ckj11222531;

import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.cyrenia.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Main.clientBaseVo = null;
    }

    /** Main with its start page open, so that no reply of its start is still on the way. */
    private Main startMain() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Without this wait, assertions on clientBaseVo could run while its request is still on a
        // pool thread.
        Host.idleUntil(() -> main.linearLayoutMain.getChildCount() > 0);
        return main;
    }

    @Test
    public void mainLoadsTheClientSettingsFromTheBackend() throws Exception {
        Main main = startMain();
        // These values come from the backend reply: the page id, the window title, and the promote
        // flag read into HQCHApplication.havePromote.
        assertEquals("100", Main.clientBaseVo.getnPageId());
        assertEquals("城市生活", main.getTitle().toString());
        assertEquals(main, HQCHApplication.mainActivity);
        assertEquals("1", HQCHApplication.havePromote);
    }

    @Test
    public void checkResultAcceptsOnlyRetFlagOneAndToastsTheMessage() throws Exception {
        startMain();
        // With retFlag "1" the toast shows retMsg, or the given success text when retMsg is
        // absent; with retFlag "0" it shows retMsg as a long toast.
        assertTrue(YYGYContants.checkResult("{\"retFlag\":\"1\",\"retMsg\":\"成功\"}", "失败", null));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(YYGYContants.checkResult("{\"retFlag\":\"1\"}", "失败", "已保存"));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertFalse(YYGYContants.checkResult("{\"retFlag\":\"0\",\"retMsg\":\"余额不足\"}", "失败", "好"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // Both the network error marker and unparsable text return false and toast the failure
        // text passed as the second argument.
        assertFalse(YYGYContants.checkResult(cn.cyrenia.vertify.network.request.WebServiceRequest.WEB_ERROR, "网络错误", "好"));
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertFalse(YYGYContants.checkResult("not json", "解析失败", "好"));
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
        assertFalse(YYGYContants.checkResult("{\"retFlag\":\"0\"}"));
        assertTrue(YYGYContants.checkResult("{\"retFlag\":\"1\"}"));
    }
}
