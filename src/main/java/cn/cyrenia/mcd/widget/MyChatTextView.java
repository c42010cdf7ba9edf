/*
 * A TextView that paints its own rounded background in a chosen colour, with an optional
 * triangular arrow on the left or right. A long press copies its trimmed text to the clipboard and
 * shows a toast.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 自己定义的简单自带文字的textview，可在左侧或右侧画出箭头
 */
public class MyChatTextView extends TextView {
    public static int ARRORPOS_NONE = -1;
    public static int ARRORPOS_LEFT = 0;
    public static int ARRORPOS_RIGHT = 1;
    private int backgroundColor = Color.RED;
    private int cornerRadius = PublicUtil.dip2px(5);
    private int arrowSize = PublicUtil.dip2px(5);//箭头的高度
    private int arrowY = PublicUtil.dip2px(10);//箭头的距离上边线的位置，即箭头距离textview上边的距离
    private int arrowPosition = ARRORPOS_LEFT;//箭头的位置，0：左侧，1：右侧

    public MyChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                //用于复制的方法
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                String text;
                text = MyChatTextView.this.getText().toString().trim();
                myClipboard.setText(text);
                Toast.makeText(context, "内容已复制", Toast.LENGTH_SHORT).show();
                // Returning false reports the long click as not handled; the copy and the toast
                // have already happened.
                return false;
            }
        });
    }

    /**
     * 用于设置背景颜色
     *
     * @param color    背景颜色
     * @param position 箭头位置
     */
    public void setBgColor(int color, int position) {
        // Both values are read only in onDraw, so they show on the next redraw. Any position other
        // than ARRORPOS_LEFT or ARRORPOS_RIGHT gives a plain rounded rectangle.
        backgroundColor = color;
        arrowPosition = position;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The background is painted before super.onDraw so the text lands on top of it. The
        // measured size is used, and painting is skipped while either side is still zero.
        setBackgroundRounded(canvas, getMeasuredWidth(), getMeasuredHeight(), this);
        super.onDraw(canvas);
    }

    /**
     * 当view初始化时可能获取不到width和height
     *
     * @param width  view宽度
     * @param height view高度
     */
    public void setBackgroundRounded(Canvas canvas, int width, int height, View view) {
        if (width <= 0 || height <= 0) {
            return;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);//设置画笔的锯齿效果;
        paint.setColor(backgroundColor);
        RectF rectF;
        Path path = new Path();
        if (arrowPosition == ARRORPOS_LEFT) {
            // The body starts arrowSize in from the left to leave room for the arrow. The arrow's
            // base lies on the body edge from arrowY to arrowY + 2 * arrowSize, with its tip at x
            // = 0 halfway down. The right-hand branch mirrors this, with the tip at width.
            rectF = new RectF(arrowSize + 0, 0, width, height);
            //画出左侧的箭头
            path.moveTo(arrowSize, arrowY);//箭头开始的位置(顶点的坐标)
            path.lineTo(0, arrowY + arrowSize);
            path.lineTo(arrowSize, arrowY + arrowSize * 2);
            path.close();//封闭图像
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            canvas.drawPath(path, paint);
        } else if (arrowPosition == ARRORPOS_RIGHT) {
            rectF = new RectF(0, 0, width - arrowSize, height);
            //画出右侧的箭头
            path.moveTo(width - arrowSize, arrowY);
            path.lineTo(width, arrowY + arrowSize);//箭头尖的位置
            path.lineTo(width - arrowSize, arrowY + arrowSize * 2);
            path.close();//封闭图像
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            canvas.drawPath(path, paint);
        } else {
            rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
    }

}
