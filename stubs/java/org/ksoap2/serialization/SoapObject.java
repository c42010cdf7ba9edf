/*
 * Stand-in for ksoap2's SoapObject: a named SOAP element with ordered properties.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String[]> properties = new ArrayList<String[]>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        // Keeps only value.toString(), unlike ksoap2, which stores the object itself, so
        // SoapObjects can nest.
        properties.add(new String[]{name, value == null ? null : value.toString()});
        return this;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    List<String[]> getProperties() {
        return properties;
    }
}
