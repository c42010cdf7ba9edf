/*
 * Stateless static helpers for dp-to-pixel conversion, map-to-JSON, MD5 hex digests, rounded
 * drawable backgrounds and decimal multiplication.
 */
package cn.cyrenia.mcd.util;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Map;

/**
 * 公共工具
 */
public class PublicUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds half away from zero because the cast truncates: at density 3, 1.5dp gives 4.5 +
        // 0.5 = 5 and -1.5dp gives -5. Uses the system display density.
        return (int) (dpValue * scale + (dpValue < 0 ? -0.5f : 0.5f));
    }

    public static String map2Json(Map<String, Object> map) {
        return new Gson().toJson(map);
    }

    public static String getMD5Str(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff keeps negative bytes positive, so -1 prints as ff; the 16
                // digest bytes give 32 lowercase hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 圆角背景
     *
     * @param strokeColor 边框颜色
     * @param fillColor   填充颜色
     * @param radius      圆角
     * @param strokeWidth 边框宽度
     */
    public static GradientDrawable getShapeBg(int strokeColor, int fillColor, int radius, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * 乘法，保留scale位小数
     */
    public static String calculateMultiplyFloat(float a, float b, int scale, int roundingMode) {
        // Float.toString keeps the short decimal form, so 0.1f enters as 0.1, not its binary
        // expansion. roundingMode 0 means half up, any other value rounds down: 1.25 × 3 = 3.75
        // gives 3.8 or 3.7 at scale 1.
        return new BigDecimal(Float.toString(a)).multiply(new BigDecimal(Float.toString(b)))
                .setScale(scale, roundingMode == 0 ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN).toPlainString();
    }
}
