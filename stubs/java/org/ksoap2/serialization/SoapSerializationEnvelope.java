/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: writes the request envelope and reads the first value of the response.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * Never read in this stub, whereas ksoap2 writes the request in .NET style when it is set.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public byte[] createRequestData() {
        SoapObject body = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>");
        sb.append("<n0:").append(body.getName()).append(" xmlns:n0=\"").append(escape(body.getNamespace())).append("\">");
        for (String[] p : body.getProperties()) {
            sb.append('<').append(p[0]).append('>');
            if (p[1] != null) sb.append(escape(p[1]));
            sb.append("</").append(p[0]).append('>');
        }
        sb.append("</n0:").append(body.getName()).append("></v:Body></v:Envelope>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void parseResponse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(in);
        Element body = (Element) doc.getElementsByTagNameNS(ENV, "Body").item(0);
        Element response = firstElement(body);
        Element value = response == null ? null : firstElement(response);
        bodyIn = value == null ? null : new SoapPrimitive(value.getTextContent());
    }

    /**
     * A SOAP Fault body comes back here as the text of the fault's first child, while ksoap2's
     * getResponse throws the SoapFault.
     */
    public Object getResponse() {
        return bodyIn;
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) return (Element) n;
        }
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
