/*
 * Runs each submitted NetWorkRequest on one lazily created, process-wide pool of three threads.
 * Each request gets a Handler bound to the main looper, so it can post its outcome back to the UI
 * thread.
 */
package cn.cyrenia.vertify.network.request;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求队列：在线程池中执行请求
 */
public class NetWorkPool
{
	private static NetWorkPool netWorkPool;
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized NetWorkPool getNetWorkPool()
	{
		if (netWorkPool == null)
		{
			netWorkPool = new NetWorkPool();
		}
		return netWorkPool;
	}

	public void addRequest(final NetWorkRequest request)
	{
		executor.execute(new Runnable() {
			@Override
			public void run() {
				request.requestData(mainHandler);
			}
		});
	}
}
