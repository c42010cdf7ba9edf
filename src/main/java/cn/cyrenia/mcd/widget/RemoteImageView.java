/*
 * An ImageView that loads a picture from a string: http addresses go through Picasso, and anything
 * else is decoded at once on the calling thread as a file path. A relative path is resolved under
 * the app's private resource folder. All entry points go through load with a radius code: 0 for
 * plain, a positive value for rounded corners in pixels, and -1 for a circle. The optional default
 * image is used as placeholder, error image and empty-url fallback, so setDefaultImage, setRound
 * and setPixels must be called before a load to affect it.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.mcd.util.more.StringUtil;

/**
 * 加载网络图片（http地址）或资源目录中图片（文件名）的ImageView
 */
public class RemoteImageView extends ImageView {
    /**
     * 0 means no default image; every fallback checks for this before using it.
     */
    private int defaultImage;
    private boolean round;//setImageUrl是否加圆角
    private int pixels;//圆角半径

    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultImage(int resId) {
        defaultImage = resId;
        setImageResource(resId);
    }

    public void setImageUrl(String url) {
        // The radius is 0 when round is false, and also when round is true but setPixels was never
        // called, so both cases show the image without rounding.
        load(url, round ? pixels : 0);
    }

    /**
     * setImageUrl的图片是否加圆角（半径由setPixels设置）
     */
    public void setRound(boolean round) {
        this.round = round;
    }

    public void setPixels(int pixels) {
        this.pixels = pixels;
    }

    /**
     * 圆角图片
     */
    public void setImageUrlCorner(String url, int radius) {
        load(url, radius);
    }

    /**
     * 圆形图片
     */
    public void setImageUrlRound(String url, int size) {
        // -1 is the circle code read by round, and the diameter is the shorter side of the decoded
        // bitmap.
        load(url, -1);
    }

    private void load(String url, final int radius) {
        // For a url that StringUtil.isNull reports, nothing is loaded; without a default image the
        // view keeps whatever it showed before.
        if (StringUtil.isNull(url)) {
            if (defaultImage != 0) {
                setImageResource(defaultImage);
            }
            return;
        }
        // Any string starting with "http" (so https too) goes to Picasso; all other strings are
        // treated as file paths.
        if (!url.startsWith("http")) {
            File file = new File(url);
            if (!file.isAbsolute()) {
                // Example: "img/a.png" becomes img/a.png inside getAppPrivateFolderResourceDir().
                file = new File(HQCHApplication.getInstance().getAppPrivateFolderResourceDir(), url);
            }
            // decodeFile returns null for a missing or undecodable file, which leads to the
            // default image branch.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                setImageBitmap(radius == 0 ? bitmap : round(bitmap, radius));
            } else if (defaultImage != 0) {
                setImageResource(defaultImage);
            }
            return;
        }
        RequestCreator request = Picasso.with(getContext()).load(url);
        if (defaultImage != 0) {
            request.placeholder(defaultImage).error(defaultImage);
        }
        if (radius != 0) {
            // Picasso caches transformed results by the key, so putting the radius in the key
            // keeps different radii apart. The source is recycled because round always returns a
            // new bitmap.
            request.transform(new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    Bitmap result = round(source, radius);
                    source.recycle();
                    return result;
                }

                @Override
                public String key() {
                    return "round" + radius;
                }
            });
        }
        // Picasso cancels an earlier request still pending for this view, so a recycled view does
        // not get an old image.
        request.into(this);
    }

    /**
     * @param radius 圆角半径，-1为圆形
     */
    private static Bitmap round(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example for a circle: a 200x100 bitmap gives r = 50 and rect (50,0,150,100), so the
        // circle sits in the middle and the rest of the same-size output stays transparent.
        float r = radius < 0 ? Math.min(w, h) / 2f : radius;
        RectF rect = radius < 0 ? new RectF(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r) : new RectF(0, 0, w, h);
        new Canvas(output).drawRoundRect(rect, r, r, paint);
        return output;
    }
}
