/*
 * Mall JSON helpers: object parsing delegates to JsonParserUtil, and node reads use org.json.
 */
package cn.cyrenia.mcd.vo.buy;

import org.json.JSONObject;

import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;

/**
 * 商城json解析
 */
public class JsonParserBuy {

    public static Object parseJson2Vo(String json, Class<?> cls) {
        return JsonParserUtil.parseJson2Vo(json, cls);
    }

    /**
     * 取json中某个节点的值，没有时返回空串
     */
    public static String parseNodeResult(String json, String nodeName) {
        try {
            // Non-string values come back as text, e.g. 5 as "5"; malformed JSON also ends as "".
            return new JSONObject(json).optString(nodeName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
