/*
 * Converts JSON text or Gson trees into objects and lists with one shared Gson; parseJson2Vo and
 * parseJson2List return null on failure, while JsonElement2Obj and parseJsonElement2List let
 * exceptions through.
 */
package cn.cyrenia.mcd.util.jsonparse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * json解析
 */
public class JsonParserUtil {
    private static final Gson gson = new Gson();

    public static <T> T parseJson2Vo(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object JsonElement2Obj(JsonElement element, Class<?> cls) {
        return gson.fromJson(element, cls);
    }

    /**
     * 取element中items数组转为列表
     */
    public static <T> ArrayList<T> parseJsonElement2List(JsonElement element, Type type) {
        JsonObject obj = element.getAsJsonObject();
        // No items node gives an empty list rather than null; an element that is not an object
        // throws.
        if (!obj.has("items")) {
            return new ArrayList<T>();
        }
        return gson.fromJson(obj.get("items"), type);
    }

    /**
     * 取json中nodeName节点的数组转为列表
     */
    public static Object parseJson2List(String json, Type type, String nodeName) {
        try {
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            // A missing node passes null to Gson, which returns null.
            return gson.fromJson(obj.get(nodeName), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
