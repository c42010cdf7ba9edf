/*
 * Backend stand-in: info release (信息发布) of each client, from the "infoRelease" data: a recommend source's title,
 * types and categories, and its infos by category or sub-category, sorted by the type (0 newest, 1 most viewed) and
 * paged as asked.
 */
package cn.cyrenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class InfoReleaseMethods {
    static void register(Map<String, Backend.Method> methods) {
        methods.put("infoReleaseRecommendInfo", (params, state) -> {
            JsonObject source = source(params, state, "recommendSourceId");
            if (source == null) return Backend.fail("信息来源不存在");
            JsonObject reply = new JsonObject();
            reply.add("lookAroundName", source.get("lookAroundName"));
            reply.add("sort", source.get("sort"));
            reply.add("categoryList", source.get("categoryList"));
            return Backend.ok(reply);
        });
        methods.put("infoReleaseRecInfoList", (params, state) -> infoList(params, state, "categoryId", "id"));
        methods.put("infoReleaseSecInfoList", (params, state) -> infoList(params, state, "categoryAppSubId", "categoryAppSubId"));
    }

    /** The source's infos in the category named by the request's key ("0" or none: all), sorted and paged. */
    private static JsonObject infoList(JsonObject params, JsonObject state, String key, String categoryField) {
        JsonObject source = source(params, state, "sourceId");
        if (source == null) return Backend.fail("信息来源不存在");
        String category = text(params, key);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement element : app(params, state).getAsJsonArray("infos")) {
            JsonObject info = element.getAsJsonObject();
            if (!text(params, "sourceId").equals(text(info, "sourceId"))) continue;
            JsonObject infoCategory = null;
            for (JsonElement c : source.getAsJsonArray("categoryList")) {
                if (text(c.getAsJsonObject(), "id").equals(text(info, "categoryId"))) infoCategory = c.getAsJsonObject();
            }
            if (infoCategory == null || !(category.isEmpty() || "0".equals(category) || category.equals(text(infoCategory, categoryField)))) continue;
            JsonObject row = info.deepCopy();
            row.add("categoryName", infoCategory.get("name"));
            row.add("categoryAppSubId", infoCategory.get("categoryAppSubId"));
            rows.add(row);
        }
        if ("1".equals(text(params, "type"))) {
            rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("views").getAsInt()).reversed());
        } else {
            rows.sort(Comparator.comparing((JsonObject r) -> text(r, "time")).reversed());
        }
        int page = params.has("currPage") ? params.get("currPage").getAsInt() : 1;
        int size = params.has("pageSize") ? params.get("pageSize").getAsInt() : 20;
        JsonArray infoList = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) infoList.add(rows.get(i));
        JsonObject reply = new JsonObject();
        reply.add("infoList", infoList);
        return Backend.ok(reply);
    }

    private static JsonObject source(JsonObject params, JsonObject state, String key) {
        JsonObject app = app(params, state);
        return app == null ? null : app.getAsJsonObject("sources").getAsJsonObject(text(params, key));
    }

    private static JsonObject app(JsonObject params, JsonObject state) {
        JsonObject infoRelease = state.getAsJsonObject("infoRelease");
        String appId = text(params, "appId");
        return infoRelease.has(appId) ? infoRelease.getAsJsonObject(appId) : null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
