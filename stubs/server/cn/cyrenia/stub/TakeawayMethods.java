/*
 * Backend stand-in: the takeaway product service (takeAwayProduct.ws): a shop's categories and products, product
 * standards, one cart per member, the guess-you-like products and the shops of a label. State under "takeaway" in
 * backend-data.json.
 */
package cn.cyrenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TakeawayMethods {
    static void register(Map<String, Backend.Method> methods) {
        methods.put("takeawayProductList2", (p, s) -> {
            JsonObject shop = shop(s, str(p, "shopId"));
            if (shop == null) return Backend.fail("商家不存在");
            JsonObject r = shop.deepCopy();
            r.addProperty("shopId", str(p, "shopId"));
            r.addProperty("shoppingcartCount", String.valueOf(shopCount(s, p)));
            return Backend.ok(r);
        });
        methods.put("getTakeawayShopType", (p, s) -> {
            if (shop(s, str(p, "shopId")) == null) return Backend.fail("商家不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : t(s).getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "shopId").equals(str(p, "shopId"))) continue;
                JsonObject row = c.deepCopy();
                row.remove("shopId");
                row.addProperty("categoryNumber", String.valueOf(categoryCount(s, p, str(c, "categoryId"))));
                list.add(row);
            }
            JsonObject r = new JsonObject();
            r.add("categoryList", list);
            return Backend.ok(r);
        });
        methods.put("getTakeawayShopProductList", (p, s) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : t(s).getAsJsonArray("products")) {
                JsonObject pr = e.getAsJsonObject();
                if (str(pr, "shopId").equals(str(p, "shopId")) && categoryIds(pr).contains(str(p, "categoryId"))) {
                    rows.add(productRow(s, p, pr));
                }
            }
            return Backend.ok(page(rows, "productList", num(p, "currPage", 1), num(p, "pageSize", 20)));
        });
        methods.put("tkyStandardByProductId", (p, s) -> {
            if (product(s, str(p, "productId")) == null) return Backend.fail("商品不存在");
            JsonElement list = t(s).getAsJsonObject("standards").get(str(p, "productId"));
            JsonObject r = new JsonObject();
            r.add("standardList", list == null ? new JsonArray() : list.deepCopy());
            return Backend.ok(r);
        });
        methods.put("takeawayAddToShoppingcart2", (p, s) -> {
            if (str(p, "memberId").isEmpty()) return Backend.fail("请先登录");
            JsonObject shop = shop(s, str(p, "shopId"));
            JsonObject pr = product(s, str(p, "productId"));
            if (shop == null || pr == null || !str(pr, "shopId").equals(str(p, "shopId"))) return Backend.fail("商品不存在");
            if ("1".equals(str(shop, "isRest"))) return Backend.fail("商家休息中");
            List<JsonObject> chosen = standards(s, pr, str(p, "standardIds"));
            if (chosen == null) return Backend.fail("规格不存在");
            if ("1".equals(str(pr, "haveStandard")) && chosen.isEmpty()) return Backend.fail("请选择规格");
            String standardIds = join(chosen, "standardId", ",");
            JsonObject line = null;
            for (JsonObject l : cart(s, p)) {
                if (str(l, "productId").equals(str(pr, "productId")) && str(l, "standardIds").equals(standardIds)) line = l;
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("shoppingcartId", String.valueOf(nextCartId(s)));
                line.addProperty("shopId", str(pr, "shopId"));
                line.addProperty("productId", str(pr, "productId"));
                line.addProperty("standardIds", standardIds);
                line.addProperty("count", 0);
                carts(s, p).add(line);
            }
            line.addProperty("count", line.get("count").getAsInt() + 1);
            return changeReply(s, p, pr);
        });
        methods.put("takeAwayDeleteShopCar", (p, s) -> {
            JsonObject pr = product(s, str(p, "productId"));
            JsonObject line = null;
            for (JsonObject l : cart(s, p)) {
                if (pr != null && str(l, "productId").equals(str(pr, "productId"))
                        && (line == null || !str(line, "shoppingcartId").equals(str(p, "shoppingcartId")))) line = l;
            }
            if (line == null) return Backend.fail("购物车中没有该商品");
            line.addProperty("count", line.get("count").getAsInt() - 1);
            if (line.get("count").getAsInt() <= 0) carts(s, p).remove(line);
            return changeReply(s, p, pr);
        });
        methods.put("getTakeawayShoppingcart", (p, s) -> {
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject l : cart(s, p)) {
                String shopId = str(l, "shopId");
                if (p.has("shopId") && !shopId.equals(str(p, "shopId"))) continue;
                JsonObject vo = shops.get(shopId);
                if (vo == null) {
                    JsonObject shop = shop(s, shopId);
                    vo = new JsonObject();
                    vo.addProperty("shoppingcartId", shopId);
                    vo.addProperty("shopId", shopId);
                    for (String k : new String[]{"shopName", "logoUrl", "isRest", "packageFee"}) {
                        if (shop.has(k)) vo.add(k, shop.get(k));
                    }
                    vo.addProperty("totalCount", 0);
                    vo.addProperty("totalPrice", str(shop, "packageFee").isEmpty() ? "0" : str(shop, "packageFee"));
                    vo.add("productList", new JsonArray());
                    shops.put(shopId, vo);
                }
                JsonObject pr = product(s, str(l, "productId"));
                List<JsonObject> chosen = standards(s, pr, str(l, "standardIds"));
                BigDecimal price = new BigDecimal(str(pr, "price"));
                for (JsonObject d : chosen) price = price.add(new BigDecimal(str(d, "addPrice").isEmpty() ? "0" : str(d, "addPrice")));
                int count = l.get("count").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("shoppingcartId", str(l, "shoppingcartId"));
                item.addProperty("productId", str(pr, "productId"));
                item.addProperty("productName", str(pr, "productName"));
                item.addProperty("standardStr", join(chosen, "standardName", "/"));
                item.addProperty("price", price.toPlainString());
                item.addProperty("count", String.valueOf(count));
                JsonArray categories = new JsonArray();
                for (String c : categoryIds(pr)) {
                    JsonObject cv = new JsonObject();
                    cv.addProperty("categoryId", c);
                    cv.addProperty("categoryProductNum", count);
                    categories.add(cv);
                }
                item.add("categoryList", categories);
                vo.getAsJsonArray("productList").add(item);
                vo.addProperty("totalCount", vo.get("totalCount").getAsInt() + count);
                vo.addProperty("totalPrice", new BigDecimal(str(vo, "totalPrice")).add(price.multiply(BigDecimal.valueOf(count))).toPlainString());
            }
            JsonArray list = new JsonArray();
            for (JsonObject vo : shops.values()) {
                vo.addProperty("totalCount", String.valueOf(vo.get("totalCount").getAsInt()));
                list.add(vo);
            }
            JsonObject r = new JsonObject();
            r.addProperty("showPackName", str(t(s), "showPackName"));
            r.add("shoppingcartList", list);
            return Backend.ok(r);
        });
        methods.put("clearShoppingcart", (p, s) -> {
            if (str(p, "memberId").isEmpty()) return Backend.fail("请先登录");
            t(s).getAsJsonObject("carts").add(str(p, "memberId"), new JsonArray());
            return Backend.ok(null);
        });
        methods.put("deleteShoppingcartShop", (p, s) -> {
            if (str(p, "memberId").isEmpty()) return Backend.fail("请先登录");
            JsonArray lines = carts(s, p);
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (str(lines.get(i).getAsJsonObject(), "shopId").equals(str(p, "shopId"))) lines.remove(i);
            }
            return Backend.ok(null);
        });
        methods.put("guessYouLikeTkyProductList", (p, s) -> {
            JsonObject like = t(s).getAsJsonObject("recommend");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : like.getAsJsonArray("productIds")) {
                rows.add(productRow(s, p, product(s, id.getAsString())));
            }
            int currPage = num(p, "currPage", 1), pageSize = num(p, "pageSize", 10);
            JsonObject r = page(rows, "productList", currPage, pageSize);
            r.addProperty("isShowRecommend", str(like, "isShowRecommend"));
            r.addProperty("recommendTitle", str(like, "recommendTitle"));
            r.addProperty("realPage", String.valueOf(currPage));
            r.addProperty("realCount", String.valueOf(Math.min(rows.size(), currPage * pageSize)));
            return Backend.ok(r);
        });
        methods.put("getTakeawayLabelShopList", (p, s) -> {
            JsonPrimitive label = new JsonPrimitive(str(p, "subLabel").isEmpty() ? str(p, "label") : str(p, "subLabel"));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : t(s).getAsJsonObject("shops").entrySet()) {
                JsonObject shop = e.getValue().getAsJsonObject();
                if (!shop.has("labelIds") || !shop.getAsJsonArray("labelIds").contains(label)) continue;
                JsonObject row = shop.deepCopy();
                row.remove("labelIds");
                row.addProperty("shopId", e.getKey());
                list.add(row);
            }
            JsonObject r = new JsonObject();
            r.add("shopList", list);
            return Backend.ok(r);
        });
    }

    private static JsonObject t(JsonObject state) {
        return state.getAsJsonObject("takeaway");
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key, int def) {
        return o.has(key) ? o.get(key).getAsInt() : def;
    }

    private static JsonObject shop(JsonObject s, String shopId) {
        JsonElement shop = t(s).getAsJsonObject("shops").get(shopId);
        return shop == null ? null : shop.getAsJsonObject();
    }

    private static JsonObject product(JsonObject s, String productId) {
        for (JsonElement e : t(s).getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "productId").equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<String> categoryIds(JsonObject product) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : product.getAsJsonArray("categoryIds")) ids.add(e.getAsString());
        return ids;
    }

    /** The chosen options of the product's standards by comma-joined ids; null when an id is not the product's. */
    private static List<JsonObject> standards(JsonObject s, JsonObject product, String standardIds) {
        List<JsonObject> chosen = new ArrayList<>();
        JsonElement groups = t(s).getAsJsonObject("standards").get(str(product, "productId"));
        for (String id : standardIds.split(",")) {
            if (id.isEmpty()) continue;
            JsonObject found = null;
            for (JsonElement g : groups == null ? new JsonArray() : groups.getAsJsonArray()) {
                for (JsonElement d : g.getAsJsonObject().getAsJsonArray("detailStandard")) {
                    if (str(d.getAsJsonObject(), "standardId").equals(id)) found = d.getAsJsonObject();
                }
            }
            if (found == null) return null;
            chosen.add(found);
        }
        return chosen;
    }

    private static String join(List<JsonObject> list, String key, String sep) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject o : list) sb.append(sb.length() == 0 ? "" : sep).append(str(o, key));
        return sb.toString();
    }

    /** The member's cart lines (an empty, detached list when signed out). */
    private static JsonArray carts(JsonObject s, JsonObject p) {
        String memberId = str(p, "memberId");
        if (memberId.isEmpty()) return new JsonArray();
        JsonObject carts = t(s).getAsJsonObject("carts");
        if (!carts.has(memberId)) carts.add(memberId, new JsonArray());
        return carts.getAsJsonArray(memberId);
    }

    private static List<JsonObject> cart(JsonObject s, JsonObject p) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : carts(s, p)) lines.add(e.getAsJsonObject());
        return lines;
    }

    private static int nextCartId(JsonObject s) {
        int max = 0;
        for (Map.Entry<String, JsonElement> m : t(s).getAsJsonObject("carts").entrySet()) {
            for (JsonElement l : m.getValue().getAsJsonArray()) max = Math.max(max, Integer.parseInt(str(l.getAsJsonObject(), "shoppingcartId")));
        }
        return max + 1;
    }

    private static int productCount(JsonObject s, JsonObject p, String productId) {
        int n = 0;
        for (JsonObject l : cart(s, p)) if (str(l, "productId").equals(productId)) n += l.get("count").getAsInt();
        return n;
    }

    private static int categoryCount(JsonObject s, JsonObject p, String categoryId) {
        int n = 0;
        for (JsonObject l : cart(s, p)) {
            if (categoryIds(product(s, str(l, "productId"))).contains(categoryId)) n += l.get("count").getAsInt();
        }
        return n;
    }

    private static int shopCount(JsonObject s, JsonObject p) {
        int n = 0;
        for (JsonObject l : cart(s, p)) if (str(l, "shopId").equals(str(p, "shopId"))) n += l.get("count").getAsInt();
        return n;
    }

    /** A product as listed: its stored fields and the member's count and last cart line of it. */
    private static JsonObject productRow(JsonObject s, JsonObject p, JsonObject product) {
        JsonObject row = product.deepCopy();
        row.remove("categoryIds");
        row.addProperty("shopCartCount", productCount(s, p, str(product, "productId")));
        for (JsonObject l : cart(s, p)) {
            if (str(l, "productId").equals(str(product, "productId"))) row.addProperty("shopcartId", str(l, "shoppingcartId"));
        }
        return row;
    }

    private static JsonObject page(List<JsonObject> rows, String node, int currPage, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = (currPage - 1) * pageSize; i < Math.min(rows.size(), currPage * pageSize); i++) list.add(rows.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("count", rows.size());
        r.add(node, list);
        return r;
    }

    /** The reply of a cart change: the product's new count, its categories' counts and the shop's cart count. */
    private static JsonObject changeReply(JsonObject s, JsonObject p, JsonObject product) {
        JsonObject r = new JsonObject();
        r.addProperty("changePoductId", str(product, "productId"));
        r.addProperty("changePoductShopCarNum", productCount(s, p, str(product, "productId")));
        JsonArray categories = new JsonArray();
        for (String c : categoryIds(product)) {
            JsonObject cv = new JsonObject();
            cv.addProperty("categoryId", c);
            cv.addProperty("categoryNumber", String.valueOf(categoryCount(s, p, c)));
            categories.add(cv);
        }
        r.add("changePoductCategoryList", categories);
        r.addProperty("shoppingcartCount", String.valueOf(shopCount(s, p)));
        return Backend.ok(r);
    }
}
