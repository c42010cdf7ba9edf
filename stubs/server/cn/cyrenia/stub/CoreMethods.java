/*
 * Backend stand-in: the client settings that Main loads at start.
 */
package cn.cyrenia.stub;

import com.google.gson.JsonObject;

import java.util.Map;

class CoreMethods {
    static void register(Map<String, Backend.Method> methods) {
        methods.put("getClientBaseInfo", (params, state) -> {
            JsonObject clients = state.getAsJsonObject("clients");
            String appId = params.has("appId") ? params.get("appId").getAsString() : "";
            return clients.has(appId) ? Backend.ok(clients.getAsJsonObject(appId)) : Backend.fail("客户端不存在");
        });
    }
}
