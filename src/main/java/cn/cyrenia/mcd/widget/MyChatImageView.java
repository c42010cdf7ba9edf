/*
 * Draws an image inside a chat-bubble outline. The current image is turned into a bitmap and
 * wrapped in a clamped BitmapShader, and the shader's matrix scales the image to cover the view
 * and centres it. onDraw then fills a rounded rectangle with a side arrow using that shader. Every
 * image setter, size change and colour-filter change rebuilds the shader and paint through
 * updateShader, which also requests a redraw. The bubble geometry comes from the fields below, and
 * initDimensions resets them in every constructor, putting the arrow on the right.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 聊天图片显示区域
 */
public class MyChatImageView extends RemoteImageView {

    /**
     * RGB_565 has no alpha channel, so bitmaps made here from non-bitmap drawables keep no
     * transparency.
     */
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
    public static final int LOCATION_LEFT = 0;
    public static final int LOCATION_RIGHT = 1;
    /**
     * 圆角半径
     */
    private int cornerRadius = dipToPx(10);
    /**
     * 箭头顶部距离顶端的高度
     */
    private int arrowTop = dipToPx(40);
    /**
     * 箭头宽度
     */
    private int arrowWidth = dipToPx(20);
    /**
     * 箭头高度
     */
    private int arrowHeight = dipToPx(20);
    /**
     * 箭头尖儿的高度
     */
    private int arrowTipOffset = 0;
    /**
     * 箭头所在位置，0：左侧，1：右侧
     */
    private int location = LOCATION_LEFT;


    private Paint paint;
    private BitmapShader shader;
    private Bitmap bitmap;
    private Matrix matrix;
    private Rect viewRect;

    private int bitmapWidth;
    private int bitmapHeight;

    private android.graphics.ColorFilter colorFilter;

    /**
     * This runs after the field initializers, so these values replace the ones given there. The
     * right arrow's base then spans arrowTop to arrowTop + arrowHeight (inputs 15 to 25). Because
     * the offset is negative, the tip sits at arrowTop - arrowTipOffset, from inputs 15 - (-5) =
     * 20, halfway along the base.
     */
    private void initDimensions() {
        cornerRadius = PublicUtil.dip2px(10);
        arrowHeight = PublicUtil.dip2px(10);
        arrowTipOffset = PublicUtil.dip2px(-5);
        arrowTop = PublicUtil.dip2px(15);
        arrowWidth = PublicUtil.dip2px(5);
        location = LOCATION_RIGHT;
    }

    public MyChatImageView(Context context) {
        super(context);
        initDimensions();
    }

    public MyChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initDimensions();
    }


    public MyChatImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDimensions();
    }


    /**
     * 在自己画的时候，画的也要符合适配的padding
     */
    RectF contentRect = null;
    Path clipPath = null;

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable nothing is drawn, not even the bubble shape.
        if (getDrawable() == null) {
            return;
        }
        contentRect = new RectF(getPaddingLeft(),
                getPaddingTop(), getRight() - getLeft() - getPaddingRight(),
                getBottom() - getTop() - getPaddingBottom());
        clipPath = new Path();
        if (location == LOCATION_LEFT) {
            buildLeftArrowPath(contentRect, clipPath);
        } else {
            buildRightArrowPath(contentRect, clipPath);
        }
        // paint carries the shader built by updateShader, so filling this outline paints the
        // scaled image cut to the bubble shape.
        canvas.drawPath(clipPath, paint);
    }

    /**
     * Traces the outline clockwise from the top-left: the top edge, the top-right corner, down the
     * right side to the arrow, out to the tip at rect.right and back, the bottom-right corner,
     * along the bottom, and up the left side. The body's right edge stands arrowWidth in from
     * rect.right, so the arrow stays inside rect. The arrow's y values are absolute and are not
     * offset by rect.top.
     */
    private void buildRightArrowPath(RectF rect, Path path) {
        path.moveTo(cornerRadius, rect.top);
        path.lineTo(rect.width(), rect.top);
        path.arcTo(new RectF(
                rect.right - 2 * cornerRadius - arrowWidth, rect.top,
                rect.right - arrowWidth, rect.top + 2 * cornerRadius), 270, 90);
        path.lineTo(rect.right - arrowWidth, arrowTop);
        path.lineTo(rect.right, arrowTop - arrowTipOffset);
        path.lineTo(rect.right - arrowWidth, arrowTop + arrowHeight);
        path.lineTo(rect.right - arrowWidth, rect.height() - cornerRadius);
        path.arcTo(new RectF(
                        rect.right - 2 * cornerRadius - arrowWidth,
                        rect.bottom - 2 * cornerRadius, rect.right - arrowWidth,
                        rect.bottom), 0,
                90);
        path.lineTo(rect.left, rect.bottom);
        path.arcTo(new RectF(
                        rect.left, rect.bottom - 2 * cornerRadius, rect.left + 2
                        * cornerRadius, rect.bottom), 90,
                90);
        path.lineTo(rect.left, rect.top);
        path.arcTo(new RectF(
                rect.left, rect.top, rect.left + 2 * cornerRadius, rect.top
                + 2 * cornerRadius), 180, 90);
        path.close();
    }

    /**
     * Mirror of the right-hand outline. The body's left edge moves arrowWidth in from rect.left,
     * and the arrow is traced upward from arrowTop + arrowHeight out to the tip at rect.left and
     * back to arrowTop.
     */
    private void buildLeftArrowPath(RectF rect, Path path) {
        path.moveTo(cornerRadius + arrowWidth, rect.top);
        path.lineTo(rect.width(), rect.top);
        path.arcTo(new RectF(
                rect.right - 2 * cornerRadius, rect.top,
                rect.right, rect.top + 2 * cornerRadius), 270, 90);
        path.lineTo(rect.right, rect.top);
        path.arcTo(new RectF(
                        rect.right - 2 * cornerRadius,
                        rect.bottom - 2 * cornerRadius, rect.right,
                        rect.bottom), 0,
                90);
        path.lineTo(rect.left + arrowWidth, rect.bottom);
        path.arcTo(new RectF(
                        rect.left + arrowWidth, rect.bottom - 2 * cornerRadius, rect.left + 2
                        * cornerRadius + arrowWidth, rect.bottom), 90,
                90);
        path.lineTo(rect.left + arrowWidth, arrowTop + arrowHeight);
        path.lineTo(rect.left, arrowTop - arrowTipOffset);
        path.lineTo(rect.left + arrowWidth, arrowTop);
        path.lineTo(rect.left + arrowWidth, rect.top);
        path.arcTo(new RectF(
                rect.left + arrowWidth, rect.top, rect.left + 2 * cornerRadius + arrowWidth, rect.top
                + 2 * cornerRadius), 180, 90);
        path.close();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    /**
     * A BitmapDrawable gives its bitmap directly. A ColorDrawable becomes a 1x1 bitmap, which the
     * clamped shader stretches into a solid fill. Other drawables are rendered at one fifth of
     * their intrinsic size, at least 1 pixel per side: 40x3 gives 8x1, and an intrinsic size of -1
     * gives 1x1. Running out of memory returns null, so updateShader keeps the previous shader and
     * paint.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, bitmapConfig);
            } else {
                bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth() / 5),
                        Math.max(1, drawable.getIntrinsicHeight() / 5), bitmapConfig);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * With no bitmap this leaves shader and paint as they were. Otherwise it reapplies the stored
     * colour filter and records the bitmap size that updateMatrix reads.
     */
    private void updateShader() {
        if (bitmap == null) {
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint = new Paint();
        if (colorFilter != null)
            paint.setColorFilter(colorFilter);
        paint.setAntiAlias(true);
        paint.setShader(shader);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        updateMatrix();
        invalidate();
    }

    @Override
    public void setColorFilter(android.graphics.ColorFilter cf) {
        colorFilter = cf;
        updateShader();
    }

    /**
     * Centre-crop scaling, because the constant flags always take the fill-and-crop path. If the
     * bitmap is relatively wider than the view (cross-multiplied, so there is no division), the
     * heights are matched and the overflow is split left and right. Otherwise the widths are
     * matched and the overflow is split top and bottom. Example: a 200x100 bitmap in a 100x100
     * view gives 20000 > 10000, scale 100/100 = 1 and dx = (100 - 200) * 0.5 = -50.
     */
    private void updateMatrix() {
        final int vwidth;
        final int vheight;
        final int dwidth = bitmapWidth;
        final int dheight = bitmapHeight;

        final boolean fits = false;
        final boolean fill = true;
        final boolean crop = true;

        float scale;
        float dx = 0, dy = 0;
        matrix = new Matrix();
        matrix.set(null);
        viewRect = new Rect(0, 0, getRight() - getLeft(), getBottom() - getTop());

        vwidth = viewRect.width();
        vheight = viewRect.height();

        if (fits || (fill && (dwidth * vheight > vwidth * dheight))) {
            scale = (float) vheight / (float) dheight;
            if (crop)
                dx = (vwidth - dwidth * scale) * 0.5f;
        } else {
            scale = (float) vwidth / (float) dwidth;
            if (crop)
                dy = (vheight - dheight * scale) * 0.5f;
        }

        matrix.setScale(scale, scale);
        // Adding 0.5 and casting rounds positive offsets to the nearest pixel. A negative offset
        // such as -50 becomes (int)(-49.5) = -49, because the cast truncates toward zero.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        shader.setLocalMatrix(matrix);
    }

    /**
     * This is called from field initializers, which run after the super constructor, so
     * getContext() is already available.
     */
    private int dipToPx(int dp) {
        Resources r = getContext().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}
