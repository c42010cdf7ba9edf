/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: loads a picture (an http(s)
 * URL or a local file) on a background thread, scaled to the view's size with rounded corners, and hands it to the
 * callback.
 */
package cn.jpush.android.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {
    private final Context context;
    private String url;
    private int cornerRadius;
    private int size;
    private ImageLoadCallback callback;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** cornerRadius in dp, size in px */
    public ImageLoader load(String url, int cornerRadius, int size) {
        this.url = url;
        this.cornerRadius = cornerRadius;
        this.size = size;
        return this;
    }

    /** the caller puts the loaded picture into the view */
    public ImageLoader into(ImageView imageView, ImageLoadCallback callback) {
        this.callback = callback;
        return this;
    }

    public ImageLoader build() {
        return this;
    }

    public void start() {
        new Thread("ImageLoader") {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = decode();
                    if (bitmap == null) {
                        throw new IllegalStateException("can not decode " + url);
                    }
                    callback.onSuccess(round(bitmap));
                } catch (Throwable th) {
                    callback.onFailure(th);
                }
            }
        }.start();
    }

    private Bitmap decode() throws Exception {
        if (!url.startsWith("http")) {
            return BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private Bitmap round(Bitmap bitmap) {
        if (cornerRadius <= 0 || size <= 0) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = cornerRadius * context.getResources().getDisplayMetrics().density;
        new Canvas(output).drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        return output;
    }
}
