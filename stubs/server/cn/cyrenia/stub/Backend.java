/*
 * Stand-in for the app's CMS backend (not the product's own code): a small HTTP server on loopback that answers the
 * SOAP posts at /v2.0/<service>.ws and a few plain GETs. It reads the method element and its "json" parameter, runs
 * that method's handler on in-memory state seeded from backend-data.json, and returns the JSON string in a SOAP response.
 */
package cn.cyrenia.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class Backend {
    /** One server method: the request's json parameter and the state in, the reply out. */
    public interface Method {
        Object answer(JsonObject params, JsonObject state);
    }

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final Map<String, Method> methods = new HashMap<String, Method>();
    private static HttpServer server;
    private static JsonObject state;

    static {
        CoreMethods.register(methods);
        PushMethods.register(methods);
        PromoteMethods.register(methods);
        LiveServiceMethods.register(methods);
        ChatMethods.register(methods);
        TakeawayMethods.register(methods);
        FreeMethods.register(methods);
        InfoReleaseMethods.register(methods);
    }

    /** Starts the server once, at the address of the cms.address setting, with fresh state. */
    public static synchronized void start() throws Exception {
        reset();
        if (server != null) return;
        URI address = URI.create(System.getProperty("cms.address"));
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/", Backend::handle);
        server.start();
    }

    /** Reloads the state from the data file. */
    public static synchronized void reset() {
        InputStream in = Backend.class.getResourceAsStream("/backend-data.json");
        state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static synchronized JsonObject state() {
        return state;
    }

    private static void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            String body;
            if ("POST".equals(exchange.getRequestMethod()) && path.endsWith(".ws")) {
                body = soap(exchange.getRequestBody());
            } else {
                JsonElement page = state.getAsJsonObject("files").get(path);
                status = page == null ? 404 : 200;
                body = page == null ? "" : page.getAsString();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            OutputStream os = exchange.getResponseBody();
            os.write(bytes);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private static String soap(InputStream request) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(request);
        Element call = firstElement(doc.getElementsByTagNameNS(ENV, "Body").item(0));
        String name = call.getLocalName();
        Element param = firstElement(call);
        String json = param == null ? "{}" : param.getTextContent();
        Method method = methods.get(name);
        if (method == null) throw new IllegalArgumentException("no method " + name);
        Object reply;
        synchronized (Backend.class) {
            reply = method.answer(JsonParser.parseString(json.isEmpty() ? "{}" : json).getAsJsonObject(), state);
        }
        String text = reply.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + "<ns2:" + name + "Response xmlns:ns2=\"" + call.getNamespaceURI() + "\"><return>" + text
                + "</return></ns2:" + name + "Response></soap:Body></soap:Envelope>";
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) return (Element) n;
        }
        return null;
    }

    /** A reply with retFlag "1" and the given fields. */
    public static JsonObject ok(JsonObject fields) {
        JsonObject reply = fields == null ? new JsonObject() : fields.deepCopy();
        reply.addProperty("retFlag", "1");
        reply.addProperty("retMsg", "操作成功");
        return reply;
    }

    /** A refusal with retFlag "0" and the message. */
    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("retFlag", "0");
        reply.addProperty("retMsg", message);
        return reply;
    }
}
