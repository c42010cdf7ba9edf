/*
 * Asks the member service for the current member's ID-card submission state and stores it locally.
 * checkIdCardCommitState builds a JSON request from the app id and user id and sends it through
 * WebServicePool. When checkResult accepts the response, the handler writes the returned state
 * field into ClientPersionInfo.
 */
package cn.cyrenia.vertify.network;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共请求
 */
public class PublicRequest {

    /**
     * 检查身份认证提交状态，结果存入用户信息
     */
    public void checkIdCardCommitState() {
        final ClientPersionInfo info = new ClientPersionInfo(HQCHApplication.getInstance());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", HQCHApplication.CLIENT_FLAG);
        // The user id is null when nobody is logged in.
        map.put("memberId", info.getUserId());
        // A Handler built with the no-argument constructor binds to the calling thread's Looper,
        // so this method has to run on a thread that has one, such as the main thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String result = msg.getData().getString("soresult");
                if (YYGYContants.checkResult(result)) {
                    JsonObject obj = JsonParserUtil.parseJson2Vo(result, JsonObject.class);
                    // Nothing is stored when the response cannot be parsed or has no state field.
                    if (obj != null && obj.has("state")) {
                        info.updateIdCardCommitState(obj.get("state").getAsString());
                    }
                }
            }
        };
        WebServicePool pool = new WebServicePool(1, handler, "json", PublicUtil.map2Json(map), "http://ws.service.example", YYGYContants.DYN_SUBURL_MEMBER, "checkIdCardCommitState");
        pool.doRequest(pool);
    }
}
