/*
 * Backend stand-in: the push service (push.ws) where the app registers its member and, with lbs push on, its location.
 */
package cn.cyrenia.stub;

import com.google.gson.JsonObject;

import java.util.Map;

class PushMethods {
    static void register(Map<String, Backend.Method> methods) {
        // one record per member ("" for a device nobody has signed in on); a registration without location ends lbs push
        methods.put("updatePushMember", (params, state) -> {
            JsonObject members = state.getAsJsonObject("push").getAsJsonObject("members");
            String memberId = params.has("memberId") ? params.get("memberId").getAsString() : "";
            JsonObject record = new JsonObject();
            for (String key : new String[]{"areaCode", "location"}) {
                if (params.has(key)) record.add(key, params.get(key));
            }
            members.add(memberId, record);
            return Backend.ok(null);
        });
    }
}
