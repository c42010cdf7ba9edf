/*
 * Defines the contract for asynchronous requests: a subclass implements requestData and doRequest
 * and reports a String result through the protected success or error listener; ERROR is the
 * failure marker that WebServiceRequest also returns.
 */
package cn.cyrenia.vertify.network.request;

import android.os.Handler;

/**
 * 网络请求基类，由NetWorkPool在工作线程中执行
 */
public abstract class NetWorkRequest
{
	public static final String ERROR = "error";

	protected OnSuccessListener onSuccessListener;
	protected OnErrorListener onErrorListener;

	public interface OnSuccessListener
	{
		void onResponse(String result);
	}

	public interface OnErrorListener
	{
		void onErrorResponse(String result);
	}

	/**
	 * 在工作线程中执行请求，mHandler为主线程的Handler
	 */
	public abstract void requestData(Handler mHandler);

	public abstract void doRequest(NetWorkRequest netWorkRequest);
}
