/*
 * Runs an HTTP GET on a stored URL through MyHttpRequest.doGet. The response text goes one of two
 * ways. If both listeners are set, it goes to them, posted on the handler passed to requestData.
 * Otherwise it is sent as a Message to the handler given at construction. doRequest queues a
 * request on the shared NetWorkPool singleton.
 */
package cn.cyrenia.vertify.network.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj11222531.HQCHApplication;

/**
 * 基于httpGet的请求
 */
public class HttpGetRequestPool extends NetWorkRequest
{
	private String url;
	private int what;
	private Handler handler;
	private String tag;

	public HttpGetRequestPool(int what,String url,Handler handler,String tag)
	{
		this.handler = handler;
		this.what = what;
		this.url = url;
		this.tag = tag;
	}

	public HttpGetRequestPool(NetWorkRequest.OnSuccessListener onSuccessListener,NetWorkRequest.OnErrorListener onErrorListener,int what,String url,Handler handler,String tag)
	{
		this.onErrorListener = onErrorListener;
		this.onSuccessListener = onSuccessListener;
		this.handler = handler;
		this.what = what;
		this.url = url;
		this.tag = tag;
	}

	@Override
	public void requestData(Handler mHandler)
	{
		// Both listeners must be non-null to take this branch; with only one set, the code falls
		// to the Message path and uses the constructor handler instead.
		if(onErrorListener!=null&&onSuccessListener!=null){
			this.handler = mHandler;
		   final String result = MyHttpRequest.doGet(url);

		   // Only a result equal to NetWorkRequest.ERROR goes to the error listener; any other
		   // string counts as success.
		   if(NetWorkRequest.ERROR.equals(result)){
			   // Posting runs the callback on the handler's thread, not on the thread that called
			   // requestData.
			   mHandler.post(new Runnable() {
				   @Override
				   public void run() {
					   onErrorListener.onErrorResponse(result);
				   }
			   });

		   }else{
			   mHandler.post(new Runnable() {
				   @Override
				   public void run() {
					   onSuccessListener.onResponse(result);
				   }
			   });
		   }

		}else if(handler!=null){
			String result = MyHttpRequest.doGet(url);

			// The receiver reads the text from the Bundle key "soresult" and tells requests apart
			// by what.
			Message message = handler.obtainMessage();
			message.what = what;
			Bundle bundle = new Bundle();
			bundle.putString("soresult", result);
			message.setData(bundle);
			handler.sendMessage(message);

			if(HQCHApplication.DEBUG)
			{
				System.out.println("result..." + result + " what:" + what );
			}

		}
	}

	@Override
	public void doRequest(NetWorkRequest netWorkRequest) {
		NetWorkPool.getNetWorkPool().addRequest(netWorkRequest);
	}
}
