/*
 * Backend stand-in: the free pages' definitions that Main saves at start, the start page's splash ads and the
 * navigation bar's dynamic info, from the "pages" data of each client; the messages that page forms send (form.ws),
 * kept under the page and the form item; and the shop details of shop buttons (business.ws), from "business" shops.
 */
package cn.cyrenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class FreeMethods {
    static void register(Map<String, Backend.Method> methods) {
        methods.put("getAppPageList", (params, state) -> {
            JsonObject app = app(params, state);
            if (app == null) return Backend.fail("客户端不存在");
            JsonObject reply = new JsonObject();
            reply.add("pageList", app.getAsJsonObject("definitions"));
            return Backend.ok(reply);
        });
        methods.put("getSplashPicData", (params, state) -> {
            JsonObject app = app(params, state);
            String position = params.has("position") ? params.get("position").getAsString() : "0";
            if (app == null || !app.getAsJsonObject("splash").has(position)) return Backend.fail("没有启动广告");
            JsonObject splash = app.getAsJsonObject("splash").getAsJsonObject(position).deepCopy();
            JsonArray pics = new JsonArray();
            for (JsonElement pic : splash.remove("picPaths").getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.addProperty("picUrl", System.getProperty("cms.address") + pic.getAsString());
                pics.add(item);
            }
            splash.add("splashPicList", pics);
            return Backend.ok(splash);
        });
        methods.put("getHistoryNavigateInfo", (params, state) -> {
            JsonObject app = app(params, state);
            if (app == null) return Backend.fail("客户端不存在");
            String areaCode = params.has("areaCode") && !params.get("areaCode").isJsonNull() ? params.get("areaCode").getAsString() : "";
            boolean outRange = !areaCode.isEmpty() && !app.getAsJsonArray("serviceAreas").contains(params.get("areaCode"));
            JsonObject reply = new JsonObject();
            reply.addProperty("isShowOutRange", outRange ? "1" : "0");
            reply.addProperty("isMessage", app.get("unreadMessages").getAsInt() > 0 ? "1" : "0");
            return Backend.ok(reply);
        });
        methods.put("submitMsg", (params, state) -> {
            JsonObject app = app(params, state);
            String pageId = params.has("pageId") ? params.get("pageId").getAsString() : "";
            if (app == null || !app.getAsJsonObject("definitions").has(pageId)) return Backend.fail("页面不存在");
            JsonObject pageMessages = app.getAsJsonObject("formMessages").getAsJsonObject(pageId);
            if (pageMessages == null) app.getAsJsonObject("formMessages").add(pageId, pageMessages = new JsonObject());
            String itemId = params.has("itemId") ? params.get("itemId").getAsString() : "";
            if (!pageMessages.has(itemId)) pageMessages.add(itemId, new JsonArray());
            JsonObject message = new JsonObject();
            message.add("values", params.get("values"));
            pageMessages.getAsJsonArray(itemId).add(message);
            return Backend.ok(null);
        });
        methods.put("getShopDetail", (params, state) -> {
            String groupId = params.has("groupId") ? params.get("groupId").getAsString() : "";
            JsonElement shop = state.getAsJsonObject("business").getAsJsonObject("shops").get(groupId);
            if (shop == null) return Backend.fail("店铺不存在");
            return Backend.ok(shop.getAsJsonObject());
        });
    }

    private static JsonObject app(JsonObject params, JsonObject state) {
        String appId = params.has("appId") ? params.get("appId").getAsString() : "";
        JsonObject pages = state.getAsJsonObject("pages");
        return pages.has(appId) ? pages.getAsJsonObject(appId) : null;
    }
}
