/*
 * Backend stand-in: promoters (promote.ws), the app spread centre (spread.ws), the member's ID-card state and SMS
 * login (member.ws) and the SMS gateway (sms.ws), computed from the "promote" part of the state: members with their
 * inviter, flags and finished missions, the SMS codes sent, the spread centre's settings and products, the invite
 * posters and the promoter application's settings.
 */
package cn.cyrenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

class PromoteMethods {

    static void register(Map<String, Backend.Method> methods) {
        methods.put("getSpreadPoint", (params, state) -> {
            JsonObject member = member(params, state);
            if (member == null) return Backend.fail("会员不存在");
            JsonObject reply = new JsonObject();
            reply.addProperty("idSpread", flag(member, "isSpread"));
            reply.addProperty("isPromote", flag(member, "isPromoter"));
            reply.addProperty("isBindingInviter", text(member, "inviter").isEmpty() ? "0" : "1");
            reply.addProperty("points", text(member, "points"));
            return Backend.ok(reply);
        });
        methods.put("becomeSpread", (params, state) -> {
            JsonObject member = member(params, state);
            if (member == null) return Backend.fail("会员不存在");
            member.addProperty("isSpread", "1");
            return Backend.ok(null);
        });
        methods.put("getSpreadPersonCenter", (params, state) -> {
            JsonObject member = member(params, state);
            if (member == null || !"1".equals(flag(member, "isSpread"))) return Backend.fail("您还不是推广员");
            JsonObject spread = promote(state).getAsJsonObject("spread");
            String id = params.get("memberId").getAsString();
            JsonObject reply = new JsonObject();
            reply.addProperty("userName", text(member, "nickName"));
            reply.addProperty("avatarUrl", text(member, "avatarUrl"));
            reply.addProperty("gradeName", text(member, "gradeName"));
            reply.addProperty("points", text(member, "points"));
            reply.addProperty("memberType", text(spread, "memberType"));
            reply.addProperty("oneNumber", String.valueOf(invitees(state, id, 1)));
            reply.addProperty("twoNumber", String.valueOf(invitees(state, id, 2)));
            reply.addProperty("threeNumber", String.valueOf(invitees(state, id, 3)));
            reply.addProperty("spreadTxt", text(spread, "spreadTxt"));
            reply.addProperty("spreadUrl", text(spread, "spreadUrl"));
            reply.addProperty("baikeUrl", text(spread, "baikeUrl"));
            JsonArray products = promote(state).getAsJsonArray("products");
            reply.addProperty("productCount", products.size());
            reply.add("goodsRecommendList", first(products, 3));
            return Backend.ok(reply);
        });
        methods.put("getInviterInfo", (params, state) -> {
            JsonObject inviter = inviter(params, state);
            if (inviter == null) return Backend.fail("邀请人不存在");
            JsonObject reply = new JsonObject();
            reply.addProperty("inviterName", text(inviter, "nickName"));
            reply.addProperty("inviteCode", text(inviter, "inviteCode"));
            reply.addProperty("inviterPhone", text(inviter, "phone"));
            reply.addProperty("inviterHeadUrl", text(inviter, "avatarUrl"));
            return Backend.ok(reply);
        });
        methods.put("bindingInviter", (params, state) -> {
            JsonObject member = member(params, state);
            if (member == null) return Backend.fail("请先登录");
            if (!text(member, "inviter").isEmpty()) return Backend.fail("您已绑定过邀请人");
            JsonObject inviter = inviter(params, state);
            if (inviter == null) return Backend.fail("邀请人不存在");
            member.addProperty("inviter", idOf(state, inviter));
            return Backend.ok(null);
        });
        methods.put("registerAndBindingInviter", (params, state) -> {
            String phone = text(params, "phone");
            JsonObject members = promote(state).getAsJsonObject("members");
            for (Map.Entry<String, JsonElement> e : members.entrySet()) {
                if (phone.equals(text(e.getValue().getAsJsonObject(), "phone"))) {
                    JsonObject reply = Backend.fail("该手机号已注册，请直接登录");
                    reply.addProperty("retFlag", "2");
                    return reply;
                }
            }
            JsonObject codes = promote(state).getAsJsonObject("smsCodes");
            if (!codes.has(phone) || !codes.get(phone).getAsString().equals(text(params, "smsCode"))) {
                return Backend.fail("验证码错误");
            }
            JsonObject inviter = inviter(params, state);
            if (inviter == null) return Backend.fail("邀请人不存在");
            String id = "m" + (1001 + members.size());
            JsonObject member = new JsonObject();
            member.addProperty("nickName", text(params, "nickName"));
            member.addProperty("phone", phone);
            member.addProperty("password", text(params, "password"));
            member.addProperty("inviteCode", "TG" + id.substring(1));
            member.addProperty("inviter", idOf(state, inviter));
            member.addProperty("token", "token-" + id);
            members.add(id, member);
            codes.remove(phone);
            JsonObject reply = new JsonObject();
            reply.addProperty("id", id);
            reply.addProperty("phone", phone);
            reply.addProperty("nickName", text(params, "nickName"));
            reply.addProperty("sex", "");
            reply.addProperty("email", "");
            reply.addProperty("token", "token-" + id);
            reply.addProperty("userPowerLevel", "0");
            return Backend.ok(reply);
        });
        methods.put("promoteShareDetail", (params, state) -> {
            JsonObject member = member(params, state);
            if (member == null || !"1".equals(flag(member, "isPromoter"))) return Backend.fail("您还不是分销商");
            JsonObject share = promote(state).getAsJsonObject("share");
            JsonObject reply = new JsonObject();
            reply.add("picList", share.get("picList"));
            reply.addProperty("rules", URLEncoder.encode(text(share, "rules"), StandardCharsets.UTF_8));
            reply.addProperty("inviteCode", text(member, "inviteCode"));
            reply.addProperty("uploadUrl", text(share, "uploadUrl") + "?inviteCode=" + text(member, "inviteCode"));
            return Backend.ok(reply);
        });
        methods.put("registerPromoteSettingDetail", (params, state) -> {
            JsonObject member = member(params, state);
            if (member == null) return Backend.fail("请先登录");
            return Backend.ok(registerDetail(member, state));
        });
        methods.put("becomePromoteNew", (params, state) -> {
            JsonObject member = member(params, state);
            if (member == null) return Backend.fail("请先登录");
            if ("1".equals(flag(member, "isPromoter"))) return Backend.fail("您已是分销商");
            JsonObject detail = registerDetail(member, state);
            int condition = detail.get("conditionType").getAsInt();
            int done = detail.get("completeCount").getAsInt();
            if (condition == 1 && done != 1 || condition == 2 && done < detail.get("completeSeveral").getAsInt()) {
                return Backend.fail("请完成相关任务后申请");
            }
            member.addProperty("isPromoter", "1");
            return Backend.ok(null);
        });
        methods.put("promoteCenterDetail", (params, state) -> {
            JsonObject member = member(params, state);
            if (member == null || !"1".equals(flag(member, "isPromoter"))) return Backend.fail("您还不是分销商");
            String balance = member.has("balanceMoney") ? text(member, "balanceMoney") : "0.00";
            JsonObject reply = new JsonObject();
            reply.addProperty("avatarUrl", text(member, "avatarUrl"));
            reply.addProperty("userName", text(member, "nickName"));
            reply.addProperty("inviteCode", text(member, "inviteCode"));
            reply.addProperty("gradeName", text(member, "gradeName"));
            reply.addProperty("balanceMoney", balance);
            reply.addProperty("soonGetMoney", member.has("soonGetMoney") ? text(member, "soonGetMoney") : "0.00");
            reply.addProperty("baikeUrl", text(promote(state).getAsJsonObject("spread"), "baikeUrl"));
            reply.addProperty("isTeam", invitees(state, params.get("memberId").getAsString(), 1) > 0 ? "1" : "0");
            reply.addProperty("isWithdraw", Double.parseDouble(balance) > 0 ? "1" : "0");
            reply.add("goodsRecommendList", first(promote(state).getAsJsonArray("products"), 3));
            return Backend.ok(reply);
        });
        methods.put("promoteStatus", (params, state) -> {
            JsonObject bar = promote(state).getAsJsonObject("promoteBar");
            JsonObject member = member(params, state);
            String type = text(params, "type");
            JsonObject reply = new JsonObject();
            reply.addProperty("haveAppSpread", text(bar, "haveAppSpread"));
            reply.addProperty("spreadDes", text(bar.getAsJsonObject("spreadDes"), type));
            reply.addProperty("isPromoter", member == null ? "0" : flag(member, "isPromoter"));
            return Backend.ok(reply);
        });
        methods.put("sendSmsCode", (params, state) -> {
            String phone = text(params, "phone");
            String code = String.valueOf(100000 + new Random().nextInt(900000));
            promote(state).getAsJsonObject("smsCodes").addProperty(phone, code);
            System.out.println("SMS to " + phone + ": 【城市生活】您的验证码是" + code + "，请勿泄露。");
            return Backend.ok(null);
        });
        methods.put("loginBySmsCode", (params, state) -> {
            String phone = text(params, "phone");
            JsonObject codes = promote(state).getAsJsonObject("smsCodes");
            for (Map.Entry<String, JsonElement> e : promote(state).getAsJsonObject("members").entrySet()) {
                JsonObject member = e.getValue().getAsJsonObject();
                if (!phone.equals(text(member, "phone"))) continue;
                if (!codes.has(phone) || !codes.get(phone).getAsString().equals(text(params, "smsCode"))) {
                    return Backend.fail("验证码错误");
                }
                codes.remove(phone);
                member.addProperty("token", "token-" + e.getKey());
                JsonObject reply = new JsonObject();
                reply.addProperty("id", e.getKey());
                reply.addProperty("phone", phone);
                reply.addProperty("nickName", text(member, "nickName"));
                reply.addProperty("sex", text(member, "sex"));
                reply.addProperty("email", text(member, "email"));
                reply.addProperty("token", "token-" + e.getKey());
                reply.addProperty("userPowerLevel", text(member, "userPowerLevel"));
                return Backend.ok(reply);
            }
            return Backend.fail("该手机号未注册");
        });
        methods.put("checkIdCardCommitState", (params, state) -> {
            JsonObject member = member(params, state);
            if (member == null) return Backend.fail("请先登录");
            JsonObject reply = new JsonObject();
            reply.addProperty("state", member.has("idCardState") ? text(member, "idCardState") : "0");
            return Backend.ok(reply);
        });
    }

    private static JsonObject promote(JsonObject state) {
        return state.getAsJsonObject("promote");
    }

    private static String text(JsonObject obj, String key) {
        return obj != null && obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsString() : "";
    }

    private static String flag(JsonObject obj, String key) {
        return "1".equals(text(obj, key)) ? "1" : "0";
    }

    /** The member that memberId names, or null. */
    private static JsonObject member(JsonObject params, JsonObject state) {
        JsonObject members = promote(state).getAsJsonObject("members");
        String id = text(params, "memberId");
        return members.has(id) ? members.getAsJsonObject(id) : null;
    }

    private static String idOf(JsonObject state, JsonObject member) {
        for (Map.Entry<String, JsonElement> e : promote(state).getAsJsonObject("members").entrySet()) {
            if (e.getValue() == member) return e.getKey();
        }
        return null;
    }

    /** The promoter whose invite code or phone is the keyword, not the asking member. */
    private static JsonObject inviter(JsonObject params, JsonObject state) {
        String keyword = text(params, "keyword").trim();
        if (keyword.isEmpty()) return null;
        for (Map.Entry<String, JsonElement> e : promote(state).getAsJsonObject("members").entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            if ((keyword.equals(text(m, "inviteCode")) || keyword.equals(text(m, "phone")))
                    && "1".equals(flag(m, "isPromoter")) && !e.getKey().equals(text(params, "memberId"))) {
                return m;
            }
        }
        return null;
    }

    /** How many members the member brought in at the given level (1: invited directly, 2: by those, ...). */
    private static int invitees(JsonObject state, String id, int level) {
        int count = 0;
        JsonObject members = promote(state).getAsJsonObject("members");
        for (Map.Entry<String, JsonElement> e : members.entrySet()) {
            String up = e.getKey();
            for (int i = 0; i < level && !up.isEmpty(); i++) {
                up = members.has(up) ? text(members.getAsJsonObject(up), "inviter") : "";
            }
            if (id.equals(up)) count++;
        }
        return count;
    }

    private static JsonArray first(JsonArray items, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < items.size() && i < n; i++) out.add(items.get(i));
        return out;
    }

    /** The application settings with the member's progress: PLUS held, or the missions finished. */
    private static JsonObject registerDetail(JsonObject member, JsonObject state) {
        JsonObject reg = promote(state).getAsJsonObject("register");
        JsonObject reply = new JsonObject();
        int condition = reg.get("conditionType").getAsInt();
        int plusType = reg.get("plusType").getAsInt();
        reply.addProperty("rights", text(reg, "rights"));
        reply.addProperty("conditionType", condition);
        reply.addProperty("plusType", plusType);
        reply.addProperty("completeSeveral", reg.get("completeSeveral").getAsInt());
        reply.addProperty("protocol", text(reg, "protocol"));
        int done = 0;
        if (condition == 1) {
            // plusType 3：任意PLUS会员，2：季卡或年卡，1：年卡
            String card = text(member, "plusCard");
            boolean ok = plusType == 3 ? !card.isEmpty() : plusType == 2 ? card.equals("season") || card.equals("year") : card.equals("year");
            done = ok ? 1 : 0;
        } else if (condition == 2) {
            JsonArray finished = member.has("finishedMissions") ? member.getAsJsonArray("finishedMissions") : new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement m : reg.getAsJsonArray("missions")) {
                JsonObject mission = m.getAsJsonObject().deepCopy();
                boolean complete = finished.contains(mission.get("id"));
                mission.addProperty("isComplete", complete ? 1 : 0);
                if (complete) done++;
                list.add(mission);
            }
            reply.add("typeList", list);
        }
        reply.addProperty("completeCount", done);
        return reply;
    }
}
