package cn.cyrenia.mcd.vo.buy;

import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;

/**
 * 商城json解析
 */
public class JsonParserBuy {

    public static Object parseJson2Vo(String json, Class<?> cls) {
        return JsonParserUtil.parseJson2Vo(json, cls);
    }
}
