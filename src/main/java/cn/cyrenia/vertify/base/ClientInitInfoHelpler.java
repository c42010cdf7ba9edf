/*
 * Reads and writes client start-up settings in a SharedPreferences file named per client flag. It
 * also reads the selected-city history from the persion_info file that ClientPersionInfo writes.
 * Two getters read Main.clientBaseVo instead of preferences and fall back to off while it is null.
 * Setters use apply, so the disk write is queued but later reads through the same preferences see
 * the new value at once.
 */
package cn.cyrenia.vertify.base;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cyrenia.ckj11222531.Main;

/**
 * 客户端初始化信息（定位、城市选择、启动配置）
 */
public class ClientInitInfoHelpler {
    private final SharedPreferences sp;
    private final SharedPreferences persionSp;

    public ClientInitInfoHelpler(Context context, String clientFlag) {
        // Each client flag gets its own file, so settings for different flags never mix.
        sp = context.getSharedPreferences("client_init_" + clientFlag, Context.MODE_PRIVATE);
        persionSp = context.getSharedPreferences("persion_info", Context.MODE_PRIVATE);
    }

    public boolean getNeedSMS() {
        // False until something has stored the flag.
        return sp.getBoolean("needSMS", false);
    }

    /**
     * 客户端设置是否需要短信验证
     */
    public boolean getClientBaseNeedSMS() {
        // True only when the base config is loaded and isSms is exactly "1".
        return Main.clientBaseVo != null && "1".equals(Main.clientBaseVo.getIsSms());
    }

    public String getBaiduAdcode() {
        return sp.getString("baiduAdcode", "");
    }

    public void setBaiduAdcode(String adcode) {
        sp.edit().putString("baiduAdcode", adcode).apply();
    }

    public String getBaiduLocation() {
        return sp.getString("baiduLocation", "");
    }

    public String getBaiduCityCode() {
        return sp.getString("baiduCityCode", "");
    }

    public void setBaiduCityCode(String cityCode) {
        sp.edit().putString("baiduCityCode", cityCode).apply();
    }

    public String getSplashPosition() {
        // Defaults to "0" when nothing has been stored.
        return sp.getString("splashPosition", "0");
    }

    public String getShowWaterMarker() {
        // Falls back to "0" while the base config has not been loaded.
        return Main.clientBaseVo == null ? "0" : Main.clientBaseVo.getStartPageWatermark();
    }

    /**
     * 用户选过的城市（Dyn3013Vo的json），由ClientPersionInfo.updateUserLocationHistory保存
     */
    public String getUserSelectCityHistory() {
        // Null when no history has been saved.
        return persionSp.getString("locationHistory", null);
    }

    public void setUserSelectCityCode(String code) {
        sp.edit().putString("userSelectCityCode", code).apply();
    }

    public String getUserSelectCityName() {
        return sp.getString("userSelectCityName", null);
    }

    public void setUserSelectCityName(String name) {
        sp.edit().putString("userSelectCityName", name).apply();
    }

    public void setUserSelectAreaName(String name) {
        sp.edit().putString("userSelectAreaName", name).apply();
    }

    public void setUserSelectDataId(String dataId) {
        sp.edit().putString("userSelectDataId", dataId).apply();
    }
}
