/*
 * Opens the chat screen with a peer's ServerInfoVo, starts the XChatService the screen asks for,
 * and waits for the login status text. One test checks the successful path for a known account:
 * the title shows the peer's name, the history opens with the peer's jid and head image, and
 * destroying the screen stops the service. The other test checks the refusal text for an unknown
 * account.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.vertify.activity.service.XChatService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XChatActTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    /** Starts the chat as LiveServiceDetail does, runs the service the screen starts, and waits for the status text. */
    private ActivityController<XChatAct> chatWith(String jidUserName, String expectedTip) throws Exception {
        // The own account is read from the persion_info preferences, so it is written before the
        // activity is built; commit stores it at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("persion_info", Context.MODE_PRIVATE).edit()
                .putString("jidUserName", jidUserName).commit();
        ServerInfoVo serverInfo = new ServerInfoVo();
        serverInfo.setId("31");
        serverInfo.setServiceHeadFace("chat_head1.png");
        serverInfo.setServerJid("s2001@im.cyrenia.cn");
        serverInfo.setServiceName("张师傅");
        serverInfo.setIdType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XChatAct.class);
        intent.putExtra(XChatAct.REQUEST_FROM_PARAM, XChatAct.REQUEST_FROM_PAGE);
        intent.putExtra(XChatAct.SERVER_INFO_PARAM, serverInfo);
        ActivityController<XChatAct> controller = Robolectric.buildActivity(XChatAct.class, intent).setup();
        // Robolectric only records started services, so the service is built and started here from
        // the captured intent.
        Intent service = shadowOf(controller.get()).getNextStartedService();
        assertEquals(XChatService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(XChatService.class, service).create().startCommand(0, 1);
        TextView tip = (TextView) controller.get().findViewById(R.id.x_chat_tv_tipmsg);
        // Login runs in the service, and the screen shows its outcome later, so the text is waited
        // for.
        Host.idleUntil(() -> expectedTip.equals(tip.getText().toString()));
        return controller;
    }

    @Test
    public void theMembersAccountLogsInAndTheHistoryOpensForThePeer() throws Exception {
        ActivityController<XChatAct> controller = chatWith("m1001", "登录成功");
        XChatAct act = controller.get();
        assertEquals("张师傅", ((TextView) act.findViewById(R.id.t_topmenu_tv_title)).getText().toString());

        act.findViewById(R.id.t_topmenu_tv_right).performClick();
        Intent history = shadowOf(act).getNextStartedActivity();
        assertEquals(XChatHistory.class.getName(), history.getComponent().getClassName());
        assertEquals("s2001@im.cyrenia.cn", history.getStringExtra(XChatHistory.PARAM_SERVERJID));
        assertEquals("chat_head1.png", history.getStringExtra(XChatHistory.PARAM_SERVERHEAD));

        // Destroying the screen stops the service it started.
        controller.destroy();
        assertEquals(XChatService.class.getName(), shadowOf(act).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void anUnknownAccountIsRefused() throws Exception {
        // The whole check is the wait inside chatWith for this refusal text.
        chatWith("nobody", "登录失败,账户或者密码错误");
    }
}
