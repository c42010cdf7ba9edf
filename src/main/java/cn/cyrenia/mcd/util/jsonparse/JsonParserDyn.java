/*
 * Parses JSON with one shared Gson into objects, typed nodes, ints and strings; all methods but
 * toJson catch errors and return null or 0 instead of throwing.
 */
package cn.cyrenia.mcd.util.jsonparse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * 动态模块json解析
 */
public class JsonParserDyn {
    private static final Gson gson = new Gson();

    public static Object parseJson2Vo(String json, Class<?> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取json中nodeName节点转为type类型
     */
    public static <T> T parseItem2Vo(String json, Type type, String nodeName) {
        try {
            JsonElement node = JsonParser.parseString(json).getAsJsonObject().get(nodeName);
            // A missing node gives null; malformed JSON or a non-object root is caught below and
            // also gives null.
            return node == null ? null : gson.<T>fromJson(node, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseJson2List(String json, Type type, String nodeName) {
        // Only another name for parseItem2Vo; the list's element type comes from type.
        return parseItem2Vo(json, type, nodeName);
    }

    public static int parseJsonByNodeNameAsInt(String json, String nodeName) {
        try {
            // A missing node makes get return null and the chained call throw, so 0 stands for
            // both an absent node and a real zero.
            return JsonParser.parseString(json).getAsJsonObject().get(nodeName).getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getStringByNodeName(String json, String nodeName) {
        try {
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            // has separates an absent node from one that cannot be read as a string; both end as
            // null.
            return obj.has(nodeName) ? obj.get(nodeName).getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
