/*
 * Backend stand-in: the chat web service (XMPP_MEG, openfire.ws): the login of a member's chat account, the roster of
 * the contact list and the stored chat messages, from the "chat" data.
 */
package cn.cyrenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ChatMethods {
    /** Messages per page of getChatlogs. */
    private static final int PAGE = 10;

    static void register(Map<String, Backend.Method> methods) {
        methods.put("xmppLogin", (params, state) -> {
            JsonObject accounts = state.getAsJsonObject("chat").getAsJsonObject("accounts");
            return accounts.has(text(params, "userName")) ? Backend.ok(null) : Backend.fail("账户或者密码错误");
        });
        methods.put("getRoster", (params, state) -> {
            JsonObject chat = state.getAsJsonObject("chat");
            JsonObject accounts = chat.getAsJsonObject("accounts");
            String userName = text(params, "userName");
            if (!accounts.has(userName)) return Backend.fail("账户不存在");
            JsonArray roster = new JsonArray();
            for (JsonElement friend : accounts.getAsJsonObject(userName).getAsJsonArray("roster")) {
                JsonObject account = accounts.getAsJsonObject(friend.getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("jid", friend.getAsString() + "@" + chat.get("domain").getAsString());
                item.addProperty("nickName", account.get("nickName").getAsString());
                item.addProperty("headFace", account.get("headFace").getAsString());
                roster.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("rosterArray", roster);
            return Backend.ok(reply);
        });
        methods.put("getChatlogs", (params, state) -> {
            String sender = text(params, "senderJID");
            String receiver = text(params, "receiverJID");
            long before = Long.parseLong(text(params, "startMsgTime"));
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement e : state.getAsJsonObject("chat").getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                String from = m.get("senderJID").getAsString(), to = m.get("receiverJID").getAsString();
                boolean between = from.equals(sender) && to.equals(receiver) || from.equals(receiver) && to.equals(sender);
                if (between && m.get("msgTime").getAsLong() < before) found.add(m);
            }
            found.sort((a, b) -> Long.compare(b.get("msgTime").getAsLong(), a.get("msgTime").getAsLong()));
            JsonArray page = new JsonArray();
            for (JsonObject m : found.subList(0, Math.min(PAGE, found.size()))) page.add(m);
            JsonObject reply = new JsonObject();
            reply.add("msgArray", page);
            return Backend.ok(reply);
        });
    }

    private static String text(JsonObject params, String key) {
        return params.has(key) && !params.get(key).isJsonNull() ? params.get(key).getAsString() : "";
    }
}
