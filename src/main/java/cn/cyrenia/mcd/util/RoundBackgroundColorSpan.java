/*
 * Draws a text range as a label on a rounded colored background, with padding fixed at 4dp and
 * corner radius at 3dp.
 */
package cn.cyrenia.mcd.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景色文字标签
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private int padding = PublicUtil.dip2px(4);
    private int radius = PublicUtil.dip2px(3);

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves three paddings while draw fills only two, leaving one padding of space after
        // the label: with 8px padding and 50px text, 74px is reserved and 66px painted.
        return (int) paint.measureText(text, start, end) + padding * 3;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its color is saved here and restored
        // at the end.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + padding * 2;
        paint.setColor(bgColor);
        // ascent is negative, so the box spans from above the baseline down to the descent below
        // it.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(color);
    }
}
