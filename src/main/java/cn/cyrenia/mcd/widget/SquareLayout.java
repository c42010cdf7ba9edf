/*
 * A RelativeLayout that measures with its width spec in both directions, so its height follows its
 * width.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 高度等于宽度的RelativeLayout
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both width and height are measured from widthMeasureSpec.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
