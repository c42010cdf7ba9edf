/*
 * Performs a blocking HTTP GET and returns the body decoded as UTF-8, or NetWorkRequest.ERROR on a
 * non-200 status or on any exception.
 */
package cn.cyrenia.vertify.network.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http请求
 */
public class MyHttpRequest
{
	public static String doGet(String url)
	{
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Allows 20 seconds for connecting and another 20 for each read.
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				return NetWorkRequest.ERROR;
			}
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// Copies the body in 4 KB chunks until read returns -1 at end of stream.
			while ((len = is.read(buffer)) != -1)
			{
				bos.write(buffer, 0, len);
			}
			is.close();
			return bos.toString("UTF-8");
		} catch (Exception e)
		{
			e.printStackTrace();
			return NetWorkRequest.ERROR;
		} finally
		{
			// Runs on every return path, including the error returns, so the connection is always
			// released.
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}
}
