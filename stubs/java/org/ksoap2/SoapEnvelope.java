/*
 * Stand-in for the ksoap2-android SOAP client (org.ksoap2), which no registry here serves.
 * Only the members that the app's network code calls; it writes and reads SOAP 1.1 envelopes for real.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyOut;
    public Object bodyIn;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
