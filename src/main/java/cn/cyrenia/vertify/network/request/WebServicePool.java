package cn.cyrenia.vertify.network.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class WebServicePool extends NetWorkRequest
{
	private String methodName;
	private int what;
	private Handler handler;
	private String paramName, paramValue;
	private String namespace;
	private String url;
	private String position;//随结果一起回传的位置
	
	
	public WebServicePool(int what,Handler handler,String namespace,String methodName,String pn,String pv,String url){
		this.url = url;
		this.namespace = namespace;
		this.methodName = methodName;
		this.handler = handler;
		this.what = what;
		this.paramName = pn;
		this.paramValue = pv;
		this.namespace = namespace;
		this.methodName = methodName;
	}

	public WebServicePool(NetWorkRequest.OnSuccessListener onSuccessListener,NetWorkRequest.OnErrorListener onErrorListener,String namespace,String methodName,String pn,String pv,String url){
		this.onErrorListener = onErrorListener;
		this.onSuccessListener = onSuccessListener;
		this.url = url;
		this.namespace = namespace;
		this.methodName = methodName;
		this.paramName = pn;
		this.paramValue = pv;
		this.namespace = namespace;
		this.methodName = methodName;
	}
	
	@Override
	public void requestData(Handler mHandler)
	{
		if(onErrorListener!=null&&onSuccessListener!=null){//考虑使用listener
			this.handler = mHandler;
			final String result = WebServiceRequest.Ksoap2ForString(url, namespace, methodName, paramName, paramValue, true);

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
			String result = WebServiceRequest.Ksoap2ForString(url, namespace, methodName, paramName, paramValue,true);
			Message message = handler.obtainMessage();
			message.what = what;
			Bundle bundle = new Bundle();
			bundle.putString("soresult", result);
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
