package cn.cyrenia.vertify.activity.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.service.XChatService;

public abstract class XBaseAct extends AppBaseAct {

	protected TextView tv_tipMsg;

	/**
	 * Maps the status codes sent by the chat service to a tip. A missing extra reads as -1, and
	 * unknown codes clear the tip to empty text.
	 */
	private BroadcastReceiver connectReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			int status = intent.getIntExtra("status", -1);
			String tipStr = "";
			switch (status) {
			case 1:
				tipStr = "服务器连接成功";
				break;
			case 2:
				tipStr = "服务器连接失败";
				break;
			case 3:
				tipStr = "服务器连接中";
				break;
			case 4:
				tipStr = "服务器连接失败,服务器异常";
				break;
			case 5:
				// The callback runs before the tip text is set.
				onLoginSuccess();//登录成功回调
				tipStr = "登录成功";
				break;
			case 8:
				tipStr = "登录失败,账户或者密码错误";
				break;
			case 9:
				tipStr = "服务器连接失败";
				break;
			case 10:
				tipStr = "未知异常";
				break;
			default:
				break;
			}
			if (tv_tipMsg != null) {
				tv_tipMsg.setText(tipStr);
			}
		}

	};

	
	protected void connectXmppService(){
		/**
		 * 启动服务
		 */
		startService(new Intent(this, XChatService.class));
	}
	
	protected void disconnectXmppService(){
		/**
		 * 关闭服务
		 */
		stopService(new Intent(this, XChatService.class));
	}
	
	/**
	 * Subclasses must call this to get tips; the receiver listens for both connection and login
	 * actions.
	 */
	protected void regisConnectBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("xmpp_connecting");
		filter.addAction("xmpp_login");
		registerReceiver(connectReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that was never registered throws, so regisConnectBroadcast must
		// have been called before this.
		if (connectReceiver != null) {
			unregisterReceiver(connectReceiver);
		}
	}

	/**
	 * 登录成功回调
	 */
	abstract void onLoginSuccess();
}
