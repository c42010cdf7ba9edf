/*
 * Makes one blocking SOAP 1.1 call with a single string parameter and turns the outcome into a
 * string: the response text, NO_DATA when the response is null or empty, or WEB_ERROR when any
 * exception is thrown along the way.
 */
package cn.cyrenia.vertify.network.request;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * webservice请求：一个字符串参数，返回字符串
 */
public class WebServiceRequest
{
	public static final String WEB_ERROR = NetWorkRequest.ERROR;
	public static final String NO_DATA = "no_data";

	/**
	 * @param methodName 方法名
	 * @param paramName  参数名
	 * @param paramValue 参数值
	 * @param namespace  命名空间
	 * @param url        服务地址
	 * @param dotNet     是否为.net服务
	 */
	public static String Ksoap2ForString(String methodName, String paramName, String paramValue, String namespace, String url, boolean dotNet)
	{
		try
		{
			SoapObject request = new SoapObject(namespace, methodName);
			request.addProperty(paramName, paramValue);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = dotNet;
			envelope.setOutputSoapObject(request);
			// The SOAPAction is built as namespace + "/" + methodName, so namespace urn:svc and
			// method Check give urn:svc/Check.
			new MyTransportSE(url, 20000).call(namespace + "/" + methodName, envelope);
			Object response = envelope.getResponse();
			// An empty response string also maps to NO_DATA, so callers compare the result against
			// these two constants rather than checking for null.
			if (response == null || response.toString().length() == 0)
			{
				return NO_DATA;
			}
			return response.toString();
		} catch (Exception e)
		{
			e.printStackTrace();
			return WEB_ERROR;
		}
	}
}
