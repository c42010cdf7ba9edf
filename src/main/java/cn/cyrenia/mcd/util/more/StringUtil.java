/*
 * Blank checks that treat null, whitespace-only text and the exact text "null" as empty, plus zero
 * checks built on them.
 */
package cn.cyrenia.mcd.util.more;

/**
 * 字符串判断
 */
public class StringUtil {

    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }

    /**
     * 为空或数值为0
     */
    public static boolean isZero(String str) {
        if (isNull(str)) {
            return true;
        }
        try {
            // "0.00" and "-0" count as zero; text that is not a number, such as "abc", is not
            // zero.
            return Double.parseDouble(str) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNotZero(String str) {
        return !isZero(str);
    }
}
