/*
 * Calls a SOAP web service method with one named string parameter through
 * WebServiceRequest.Ksoap2ForString. The result goes either to listeners, posted on the handler
 * given to requestData, or as a Message to the handler given at construction. That Message carries
 * the result under "soresult", plus the setPosition value under "position" when it is set, with
 * what identifying the request. doRequest queues a request on the shared NetWorkPool.
 */
package cn.cyrenia.vertify.network.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class WebServicePool extends NetWorkRequest
{
	private String paramValue;
	private int what;
	private Handler handler;
	private String namespace, url;
	private String paramName;
	private String methodName;
	private String position;//随结果一起回传的位置
	
	
	public WebServicePool(int what,Handler handler,String paramName,String paramValue,String namespace,String url,String methodName){
		this.methodName = methodName;
		this.paramName = paramName;
		this.paramValue = paramValue;
		this.handler = handler;
		this.what = what;
		this.namespace = namespace;
		this.url = url;
	}

	public WebServicePool(NetWorkRequest.OnSuccessListener onSuccessListener,NetWorkRequest.OnErrorListener onErrorListener,String paramName,String paramValue,String namespace,String url,String methodName){
		this.onErrorListener = onErrorListener;
		this.onSuccessListener = onSuccessListener;
		this.methodName = methodName;
		this.paramName = paramName;
		this.paramValue = paramValue;
		this.namespace = namespace;
		this.url = url;
	}
	
	@Override
	public void requestData(Handler mHandler)
	{
		// If only one listener is set, the Message path runs instead; with the listener
		// constructor handler stays null there, so nothing is sent.
		if(onErrorListener!=null&&onSuccessListener!=null){//考虑使用listener
			this.handler = mHandler;
			final String result = WebServiceRequest.Ksoap2ForString(methodName, paramName, paramValue, namespace, url, true);

			// With a null mHandler the service has already been called, but the result is dropped
			// without any callback.
			if(this.handler == null){
				return;
			}else if(NetWorkRequest.ERROR.equals(result)){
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

		}else if(this.handler!=null){
			String result = WebServiceRequest.Ksoap2ForString(methodName, paramName, paramValue, namespace, url,true);
			Message message = handler.obtainMessage();
			message.what = what;
			Bundle bundle = new Bundle();
			bundle.putString("soresult", result);
			// Position travels only on the Message path; listener callbacks receive just the
			// result string.
			if (position != null)
			{
				bundle.putString("position", position);
			}
			message.setData(bundle);
			handler.sendMessage(message);
		}
	}
	
	@Override
	public void doRequest(NetWorkRequest netWorkRequest)
	{
		NetWorkPool.getNetWorkPool().addRequest(netWorkRequest);
	}

	/**
	 * 设置随结果一起回传的位置
	 * @param position
	 */
	public void setPosition(String position)
	{
		this.position = position;
	}

}
