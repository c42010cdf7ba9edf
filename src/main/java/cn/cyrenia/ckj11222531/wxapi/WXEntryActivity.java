/*
 * Activity that takes callbacks from the WeChat SDK. onCreate and onNewIntent pass the current
 * intent to api.handleIntent, which calls back onReq for requests coming from WeChat and onResp
 * for results of requests this app sent. A get-message or show-message request forwards the intent
 * extras to Main and closes. Every response shows a toast and closes, and a successful one first
 * broadcasts YYGYContants.SHARE_ACTION_MSG inside this package, carrying the auth code when there
 * is one.
 */
package cn.cyrenia.ckj11222531.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
	
	/**
	 * Set in onCreate; onNewIntent depends on it already being created.
	 */
	private IWXAPI api;
	
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The app ID is read from Main.clientBaseVo, so that value must be filled before WeChat
        // opens this activity; false turns off the signature check.
        api = WXAPIFactory.createWXAPI(this, Main.clientBaseVo.getWeixinAppID(), false);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		
		// Updating the stored intent keeps getIntent() current, because onReq copies its extras
		// from getIntent().
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) 
	{
		switch (req.getType()) 
		{
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			Intent i = new Intent(WXEntryActivity.this, Main.class);
			// Passes on the extras of the intent that last reached this activity, so Main receives
			// the message data sent by WeChat.
			i.putExtras(this.getIntent()); 
			WXEntryActivity.this.startActivity(i);
			this.finish();
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			Intent j = new Intent(WXEntryActivity.this, Main.class);
			j.putExtras(this.getIntent()); 
			WXEntryActivity.this.startActivity(j);
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) 
	{
		int result = 0;
		
		switch (resp.errCode) 
		{
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			//发送登录状态
			Intent intent = new Intent();
            intent.setAction(YYGYContants.SHARE_ACTION_MSG);
            // Limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            // Only a login response carries a code, so other successful responses are broadcast
            // without the code extra.
            if(resp instanceof SendAuth.Resp)
            {
            	SendAuth.Resp wxresp = ((SendAuth.Resp) resp);
            	//获取微信传回的code
            	String wxcode = wxresp.code;
            	if(StringUtil.isNotNull(wxcode))
            	{
            		intent.putExtra("code", wxcode+"");
            	}
            }
            sendBroadcast(intent);//发送广播
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		
		// Each switch branch sets result, so the toast always gets a string resource.
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		this.finish();
	}
}
