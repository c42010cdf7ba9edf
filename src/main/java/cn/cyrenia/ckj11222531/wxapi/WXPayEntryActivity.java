/*
 * Activity that receives WeChat payment results through the same handleIntent path as the login
 * entry activity and ignores incoming requests. A successful payment is announced by broadcasting
 * cn.cyrenia.weixinpayresult with msg 0. Cancellation and failure only show a toast, and the
 * activity finishes whatever the response.
 */
package cn.cyrenia.ckj11222531.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.cyrenia.ckj11222531.Main;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{
	
	private IWXAPI api;
	
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Main.clientBaseVo.getWeixinAppID(), false);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) 
	{
	}

	@Override
	public void onResp(BaseResp resp) 
	{
		// A response of any other type skips the switch and only closes the activity.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
		{
			switch (resp.errCode) 
			{
			case BaseResp.ErrCode.ERR_OK:
				
				//发送支付结果
				Intent intent = new Intent(); 
             	intent.setAction("cn.cyrenia.weixinpayresult");
            	// msg 0 is sent only on success; cancel and failure broadcast nothing.
            	intent.putExtra("msg", 0);
            	sendBroadcast(intent);
				
				WXPayEntryActivity.this.finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Toast.makeText(this, "支付取消", Toast.LENGTH_LONG).show();
				break;
			// Shows the same message as the default branch.
			case -1:  
            	Toast.makeText(this, "支付失败",  
                        Toast.LENGTH_LONG).show();
            	break;
			default:
				Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
				break;
			}

		}
		
		this.finish();
	}
}
