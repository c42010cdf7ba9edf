/*
 * Broadcast receiver that, each time it fires, creates a WeChat SDK handle without an app ID and
 * then registers the app ID taken from Main.clientBaseVo.
 */
package cn.cyrenia.ckj11222531.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.ckj11222531.Main;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 向微信註冊
 *
 */
public class AppRegister extends BroadcastReceiver
{
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

		// 将该app注册到微信
		msgApi.registerApp(Main.clientBaseVo.getWeixinAppID());
	}
}
