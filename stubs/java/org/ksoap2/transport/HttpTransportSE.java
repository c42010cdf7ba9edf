/*
 * Stand-in for ksoap2's HttpTransportSE: posts a SOAP envelope to the url and reads the response envelope.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HttpTransportSE {
    protected String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public ServiceConnection getServiceConnection() throws IOException {
        return new ServiceConnectionSE(url, 20000);
    }

    public void call(String soapAction, SoapEnvelope envelope) throws Exception {
        SoapSerializationEnvelope soapEnvelope = (SoapSerializationEnvelope) envelope;
        byte[] request = soapEnvelope.createRequestData();
        ServiceConnection connection = getServiceConnection();
        try {
            connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            OutputStream os = connection.openOutputStream();
            os.write(request);
            os.close();
            // An HTTP error status throws IOException here; ksoap2 instead reads the error stream,
            // so a SOAP fault can still be parsed.
            InputStream is = connection.openInputStream();
            try {
                soapEnvelope.parseResponse(is);
            } finally {
                is.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
