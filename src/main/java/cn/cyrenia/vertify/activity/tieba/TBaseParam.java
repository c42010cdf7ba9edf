/*
 * Holds a shared helper that builds coloured text preceded by an inline icon.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * 贴吧公共参数、方法
 */
public class TBaseParam {

    /**
     * 文字前加图片
     * @param picRes 图片
     * @param color 文字颜色
     * @param picWidth 图片宽(px)
     * @param picHeight 图片高(px)
     */
    public static SpannableString getSpanStrStartPic(Context context, String text, int picRes, int color, int picWidth, int picHeight) {
        // The first of the two leading spaces is replaced by the image; the second is a gap before
        // the text.
        SpannableString spanStr = new SpannableString("  " + text);
        Drawable drawable = context.getResources().getDrawable(picRes);
        // Sets the drawn size to picWidth by picHeight pixels, whatever the drawable's own size.
        drawable.setBounds(0, 0, picWidth, picHeight);
        spanStr.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours from index 1 to the end, covering the gap space and all of the text.
        spanStr.setSpan(new ForegroundColorSpan(color), 1, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
