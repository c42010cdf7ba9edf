/*
 * Runs a chat login each time the service is started. It broadcasts a connecting status, sends the
 * member's chat user name to the xmppLogin web service, and reports the outcome through broadcasts
 * sent from LoginHandler. The service cannot be bound, and it returns START_NOT_STICKY, so the
 * system does not restart it after killing it.
 */
package cn.cyrenia.vertify.activity.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 聊天服务：连接聊天服务器并登录会员的聊天账号，以广播通知连接状态
 * （xmpp_connecting/xmpp_login，status：1 连接成功，2 连接失败，3 连接中，5 登录成功，8 账户或者密码错误）
 */
public class XChatService extends Service {

	/**
	 * Request code passed to WebServicePool for the login call.
	 */
	private final int loginCode = 1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Broadcast before the request is sent, so listeners see status 3 first.
		sendStatus("xmpp_connecting", 3);
		login();
		return START_NOT_STICKY;
	}

	/**
	 * 以会员的聊天账号（jid用户名）登录
	 */
	private void login() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("appId", HQCHApplication.CLIENT_FLAG);
		// The user name comes from the jid user name stored in the persion_info preferences; it is
		// null when none has been saved.
		param.put("userName", XmppStringUtil.getUserNameByJid(new ClientPersionInfo(this).getUserJIDUserName()));

		WebServicePool webServicePool = new WebServicePool(loginCode, new LoginHandler(), "json", PublicUtil.map2Json(param),
				"http://ws.example", YYGYContants.XMPP_MEG, "xmppLogin");
		webServicePool.doRequest(webServicePool);
	}

	private void sendStatus(String action, int status) {
		Intent intent = new Intent(action);
		intent.putExtra("status", status);
		sendBroadcast(intent);
	}

	class LoginHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = msg.getData().getString("soresult");
			// A transport error reports status 2 and stops there.
			if (WebServiceRequest.WEB_ERROR.equals(result)) {
				sendStatus("xmpp_login", 2);//服务器连接失败
				return;
			}
			// Any other result means the server answered. Status 1 is sent first, then checkResult
			// chooses 5 or 8, so a reachable server always produces two broadcasts.
			sendStatus("xmpp_login", 1);//服务器连接成功
			if (YYGYContants.checkResult(result)) {
				sendStatus("xmpp_login", 5);//登录成功
			} else {
				sendStatus("xmpp_login", 8);//账户或者密码错误
			}
		}
	}
}
