/*
 * Stores the logged-in member's profile fields as strings in the persion_info SharedPreferences
 * file, writing through one private update helper that uses apply. Getters return null, or 0 for
 * showPowerTip, for keys never written. ClientInitInfoHelpler reads the location history from this
 * same file.
 */
package cn.cyrenia.vertify.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户信息
 */
public class ClientPersionInfo {
    private final SharedPreferences sp;

    public ClientPersionInfo(Context context) {
        // Uses the same file name as ClientInitInfoHelpler's persionSp, so both objects see the
        // same values.
        sp = context.getSharedPreferences("persion_info", Context.MODE_PRIVATE);
    }

    private void update(String key, String value) {
        // apply queues the disk write while the new value is readable at once. A null value
        // removes the key, so later getters return their defaults.
        sp.edit().putString(key, value).apply();
    }

    /**
     * @return 未登录时为null
     */
    public String getUserId() {
        return sp.getString("userId", null);
    }

    public String getUserJIDUserName() {
        return sp.getString("jidUserName", null);
    }

    public String getUserViewPower() {
        return sp.getString("viewPower", null);
    }

    public int getUserShowPowerTip() {
        // Stored as an int, unlike the other fields.
        return sp.getInt("showPowerTip", 0);
    }

    public String getUserPowerTipTitle() {
        return sp.getString("powerTipTitle", null);
    }

    public String getUserPowerTipUrl() {
        return sp.getString("powerTipUrl", null);
    }

    public void updateUserId(String userId) {
        update("userId", userId);
    }

    public void updatePhone(String phone) {
        update("phone", phone);
    }

    public void updateUserNikeName(String nikeName) {
        update("nikeName", nikeName);
    }

    public void updateUserSex(String sex) {
        update("sex", sex);
    }

    public void updateUserEmail(String email) {
        update("email", email);
    }

    public void updateUserToken(String token) {
        update("token", token);
    }

    public void updateUserViewPower(String viewPower) {
        update("viewPower", viewPower);
    }

    public void updateUserHeadFace(String headFace) {
        update("headFace", headFace);
    }

    /**
     * 身份认证提交状态
     */
    public void updateIdCardCommitState(String state) {
        update("idCardCommitState", state);
    }

    public void updateUserLocationHistory(String locationHistory) {
        update("locationHistory", locationHistory);
    }
}
