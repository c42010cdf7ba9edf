/*
 * Detects two system variants: one by reading a system property through reflection, the other by
 * searching Build.DISPLAY case-insensitively.
 */
package cn.cyrenia.mcd.util;

import android.os.Build;

import cn.cyrenia.mcd.util.more.StringUtil;

import java.lang.reflect.Method;

/**
 * 系统类型判断
 */
public class OsUtils {

    /**
     * 是否小米MIUI系统
     */
    public static boolean isMiui() {
        return StringUtil.isNotNull(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * 是否魅族Flyme系统
     */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * Reflection reaches the hidden SystemProperties class; any failure yields null, which isMiui,
     * like for a blank value, answers with false.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
