/*
 * Backend stand-in: the life service detail and collecting a service (liveService.ws).
 */
package cn.cyrenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

class LiveServiceMethods {
    static void register(Map<String, Backend.Method> methods) {
        // 服务详情：存储的服务，加上评论数、评分和当前会员是否已收藏
        methods.put("liveServiceDetail", (params, state) -> {
            JsonObject service = service(params, state);
            if (service == null) return Backend.fail("服务不存在");
            JsonObject detail = service.deepCopy();
            JsonArray comments = detail.has("serviceCommentList") ? detail.getAsJsonArray("serviceCommentList") : new JsonArray();
            float total = 0;
            for (JsonElement c : comments) total += c.getAsJsonObject().get("totalScore").getAsFloat();
            detail.addProperty("commCount", comments.size());
            detail.addProperty("commScore", comments.size() == 0 ? 0 : Math.round(total * 10 / comments.size()) / 10f);
            detail.addProperty("isCollection", collections(params, state, false).contains(params.get("serviceId")) ? "1" : "0");
            return Backend.ok(detail);
        });
        // 收藏(operateType 1)、取消收藏(operateType 0)
        methods.put("liveServiceCollection", (params, state) -> {
            if (!params.has("memberId")) return Backend.fail("请先登录");
            if (service(params, state) == null) return Backend.fail("服务不存在");
            JsonArray collected = collections(params, state, true);
            JsonPrimitive serviceId = params.getAsJsonPrimitive("serviceId");
            if ("1".equals(params.get("operateType").getAsString())) {
                if (!collected.contains(serviceId)) collected.add(serviceId);
            } else {
                collected.remove(serviceId);
            }
            return Backend.ok(null);
        });
    }

    private static JsonObject service(JsonObject params, JsonObject state) {
        JsonObject services = state.getAsJsonObject("liveService").getAsJsonObject("services");
        String serviceId = params.has("serviceId") ? params.get("serviceId").getAsString() : "";
        return services.has(serviceId) ? services.getAsJsonObject(serviceId) : null;
    }

    /** 会员收藏的服务id */
    private static JsonArray collections(JsonObject params, JsonObject state, boolean create) {
        JsonObject all = state.getAsJsonObject("liveService").getAsJsonObject("collections");
        String memberId = params.has("memberId") ? params.get("memberId").getAsString() : "";
        if (!all.has(memberId)) {
            if (!create) return new JsonArray();
            all.add(memberId, new JsonArray());
        }
        return all.getAsJsonArray(memberId);
    }
}
