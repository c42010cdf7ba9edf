package cn.cyrenia.mcd.vo.buy;

import org.json.JSONObject;

/**
 * 商城模块json解析
 */
public class JsonParserBuy {

    /**
     * 取json中某个节点的值，没有时返回空串
     */
    public static String parseNodeResult(String json, String nodeName) {
        try {
            return new JSONObject(json).optString(nodeName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
