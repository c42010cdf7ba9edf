/*
 * A ksoap2 HttpTransportSE that opens its service connection either through a given proxy or
 * directly with a stored timeout.
 */
package cn.cyrenia.vertify.network.request;

import java.io.IOException;
import java.net.Proxy;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.ksoap2.transport.ServiceConnectionSE;

public class MyTransportSE extends HttpTransportSE
{
	private Proxy proxy;
	private int timeout = 0;
	
	public MyTransportSE(String url)
	{
		super(url);
	}
	
	public MyTransportSE(String url,int timeout){
		super(url);
		this.timeout = timeout;
	}
	
	public MyTransportSE(Proxy proxy, String url)
	{
		super(url);
		this.proxy = proxy;
	}
	
	@Override
	public ServiceConnection getServiceConnection() throws IOException
	{
		// The timeout is used only on the direct path; a proxied connection ignores it, and the
		// proxy constructor leaves it at 0.
		if (this.proxy == null)
		{
			return new ServiceConnectionSE(this.url,timeout);
		}
		return new ServiceConnectionSE(this.proxy, this.url);
	}
}
