/*
 * Stand-in for ksoap2's ServiceConnection: the HTTP connection a transport posts through.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ServiceConnection {
    void setRequestProperty(String name, String value) throws IOException;

    OutputStream openOutputStream() throws IOException;

    InputStream openInputStream() throws IOException;

    void disconnect() throws IOException;
}
