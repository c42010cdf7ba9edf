/*
 * Backend stand-in: the life service detail, collecting a service, a shop's services, the member's service addresses,
 * reservations and their orders (liveService.ws).
 */
package cn.cyrenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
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
        // 店铺的服务：店铺id相同的服务，首张图片和名称
        methods.put("liveServiceShopServiceList", (params, state) -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("liveService").getAsJsonObject("services").entrySet()) {
                JsonObject service = e.getValue().getAsJsonObject();
                if (!service.get("shopId").equals(params.get("shopId"))) continue;
                JsonObject row = new JsonObject();
                row.add("serviceId", service.get("serviceId"));
                row.add("name", service.get("name"));
                JsonArray pics = service.getAsJsonArray("galleryPic");
                row.add("picUrl", pics.size() > 0 ? pics.get(0).getAsJsonObject().get("picUrl") : service.get("defaultServePicUrl"));
                list.add(row);
            }
            if (list.size() == 0) return Backend.fail("店铺不存在");
            JsonObject reply = new JsonObject();
            reply.add("serviceList", list);
            return Backend.ok(reply);
        });
        // 会员的服务地址
        methods.put("liveServiceAddressList", (params, state) -> {
            if (!params.has("memberId")) return Backend.fail("请先登录");
            JsonObject reply = new JsonObject();
            reply.add("addressList", addresses(params, state));
            return Backend.ok(reply);
        });
        // 保存地址：带addressId改该地址，否则新增
        methods.put("liveServiceSaveAddress", (params, state) -> {
            if (!params.has("memberId")) return Backend.fail("请先登录");
            JsonObject address = params.has("addressId") ? address(params, state) : new JsonObject();
            if (address == null) return Backend.fail("地址不存在");
            if (!params.has("addressId")) {
                address.addProperty("addressId", nextId(state));
                address.addProperty("isEdit", true);
                addresses(params, state).add(address);
            }
            for (String key : new String[] {"contactPerson", "contactPhone", "addressName"}) address.add(key, params.get(key));
            JsonObject reply = new JsonObject();
            reply.add("addressId", address.get("addressId"));
            return Backend.ok(reply);
        });
        methods.put("liveServiceDeleteAddress", (params, state) -> {
            JsonObject address = address(params, state);
            if (address == null) return Backend.fail("地址不存在");
            addresses(params, state).remove(address);
            return Backend.ok(null);
        });
        // 预约：按规格和服务方式定价，订单带第一个状态
        methods.put("liveServiceReservation", (params, state) -> {
            if (!params.has("memberId")) return Backend.fail("请先登录");
            JsonObject service = service(params, state);
            if (service == null) return Backend.fail("服务不存在");
            JsonObject address = address(params, state);
            if (address == null) return Backend.fail("请选择服务地址");
            String way = "1".equals(params.get("serviceType").getAsString()) ? "home" : "shop";
            JsonElement price = service.get("1".equals(params.get("serviceType").getAsString()) ? "defaultHomePrice" : "defaultShopPrice");
            String regular = "";
            for (JsonElement r : service.getAsJsonArray("regularList")) {
                if (r.getAsJsonObject().get(way + "RegularId").equals(params.get("standardId"))) {
                    price = r.getAsJsonObject().get(way + "Price");
                    regular = r.getAsJsonObject().get("regularContent").getAsString();
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", nextId(state));
            order.add("memberId", params.get("memberId"));
            order.add("serviceName", service.get("name"));
            order.addProperty("regularStr", regular);
            order.add("price", price);
            for (String key : new String[] {"contactPerson", "contactPhone", "addressName"}) order.add(key, address.get(key));
            JsonObject status = new JsonObject();
            status.add("msg", state.getAsJsonObject("liveService").getAsJsonArray("orderStatus").get(0));
            status.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonArray statusList = new JsonArray();
            statusList.add(status);
            order.add("statusList", statusList);
            state.getAsJsonObject("liveService").getAsJsonObject("orders").add(order.get("orderId").getAsString(), order);
            JsonObject reply = new JsonObject();
            reply.add("orderId", order.get("orderId"));
            return Backend.ok(reply);
        });
        // 订单详情：会员自己的订单
        methods.put("liveServiceOrderDetail", (params, state) -> {
            JsonObject orders = state.getAsJsonObject("liveService").getAsJsonObject("orders");
            String orderId = params.has("orderId") ? params.get("orderId").getAsString() : "";
            if (!orders.has(orderId) || !orders.getAsJsonObject(orderId).get("memberId").equals(params.get("memberId"))) {
                return Backend.fail("订单不存在");
            }
            return Backend.ok(orders.getAsJsonObject(orderId));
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

    /** 会员的服务地址 */
    private static JsonArray addresses(JsonObject params, JsonObject state) {
        JsonObject all = state.getAsJsonObject("liveService").getAsJsonObject("addresses");
        String memberId = params.get("memberId").getAsString();
        if (!all.has(memberId)) all.add(memberId, new JsonArray());
        return all.getAsJsonArray(memberId);
    }

    private static JsonObject address(JsonObject params, JsonObject state) {
        if (!params.has("memberId")) return null;
        for (JsonElement a : addresses(params, state)) {
            if (a.getAsJsonObject().get("addressId").equals(params.get("addressId"))) return a.getAsJsonObject();
        }
        return null;
    }

    private static String nextId(JsonObject state) {
        JsonObject liveService = state.getAsJsonObject("liveService");
        int id = liveService.get("nextId").getAsInt();
        liveService.addProperty("nextId", id + 1);
        return String.valueOf(id);
    }
}
