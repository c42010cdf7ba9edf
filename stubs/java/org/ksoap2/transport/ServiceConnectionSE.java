/*
 * Stand-in for ksoap2's ServiceConnectionSE: an HttpURLConnection POST, with a timeout or through a proxy.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class ServiceConnectionSE implements ServiceConnection {
    private final HttpURLConnection connection;

    public ServiceConnectionSE(String url, int timeout) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        init();
    }

    /**
     * Sets no timeouts, so connect and read can wait without limit, unlike ksoap2, whose proxy
     * constructor applies its 20000 ms default.
     */
    public ServiceConnectionSE(Proxy proxy, String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        init();
    }

    private void init() throws IOException {
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
    }

    @Override
    public void setRequestProperty(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }
}
