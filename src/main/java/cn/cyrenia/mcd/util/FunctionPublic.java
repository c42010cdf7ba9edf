/*
 * Static helpers that apply styling given as strings to Android views: colours parsed from hex
 * text, sizes scaled by the 320-pixel design factor, and pictures loaded from the app's private
 * resource folder. Bad numbers fall back to 0, bad colours to black, and missing pictures leave
 * the view as it was. Theme-dependent helpers read the shared PERSIONCENTER_TOP_COLOR and choose
 * black or white by its brightness.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 可视化装修公用方法：颜色、背景、文字样式（图片为资源目录下的文件名）
 */
public class FunctionPublic {

    public static boolean checkPackage(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Parses after trimming; null, empty or non-numeric text returns 0, so " 12 " gives 12 and
     * "abc" gives 0.
     */
    public static int str2int(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 颜色字符串(#可省略)转为颜色值，无效时为黑色
     */
    public static int convertColor(String color) {
        if (StringUtil.isNull(color)) {
            return Color.BLACK;
        }
        try {
            // A missing '#' is added, so "FF0000" and "#FF0000" give the same red; text that
            // Color.parseColor rejects gives black.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    /**
     * 主题色是否为浅色
     */
    private static boolean isLightColor(int color) {
        // Weighted brightness of the colour: white scores 255 and counts as light, while pure red
        // scores about 76 and counts as dark.
        return Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 > 186;
    }

    /**
     * Scales a 320-wide design value to pixels: with scaleUnite 2.25, a value of 40 gives 90,
     * truncated toward zero.
     */
    public static int getConvertValue(int value) {
        return (int) (value * YYGYContants.scaleUnite);
    }

    public static float scaleNumber(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                HQCHApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * Measures text width in pixels at the given sp size; null text measures as empty, giving 0.
     */
    public static float getTextWidth(Context context, String text, int size) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics()));
        return paint.measureText(text == null ? "" : text);
    }

    /**
     * Relative names resolve inside the private resource folder and absolute paths are kept;
     * returns null for a name StringUtil.isNull accepts or for a file that does not exist.
     */
    private static File resourceFile(String picName) {
        if (StringUtil.isNull(picName)) {
            return null;
        }
        File file = new File(picName);
        if (!file.isAbsolute()) {
            file = new File(HQCHApplication.getInstance().getAppPrivateFolderResourceDir(), picName);
        }
        return file.exists() ? file : null;
    }

    private static Bitmap decodePic(String picName) {
        File file = resourceFile(picName);
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * 图片宽高，图片不存在时为{0,0}
     */
    public static int[] getBmpWidhtHeight(String picName) {
        File file = resourceFile(picName);
        if (file == null) {
            return new int[]{0, 0};
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image header, so the size is known without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A failed decode leaves a negative size, which is clamped to 0.
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    public static void setBackground(String picName, View view) {
        Bitmap bitmap = decodePic(picName);
        if (bitmap != null) {
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    /**
     * @param bgType 0：无背景 1：背景色 2：背景图
     */
    public static void setBackground(View view, String bgType, String bgPic, String bgColor) {
        // Non-numeric types parse as 0 and leave the background untouched, like type 0.
        switch (str2int(bgType)) {
            case 1:
                setBackgroundColor(bgColor, view);
                break;
            case 2:
                setBackground(bgPic, view);
                break;
            default:
                break;
        }
    }

    /**
     * @param bgAlpha 透明度 0-100
     */
    public static void setBackground(View view, String bgType, String bgPic, String bgColor, String bgAlpha) {
        setBackground(view, bgType, bgPic, bgColor);
        Drawable background = view.getBackground();
        // Applies only when a background exists and an alpha is given: 50 gives 50 * 255 / 100 =
        // 127. mutate keeps the change off other views that share the same drawable state.
        if (background != null && StringUtil.isNotNull(bgAlpha)) {
            background.mutate().setAlpha(str2int(bgAlpha) * 255 / 100);
        }
    }

    public static void setBackgroundColor(String color, View view) {
        if (view != null && StringUtil.isNotNull(color)) {
            view.setBackgroundColor(convertColor(color));
        }
    }

    public static void setImageDrawable(String picName, ImageView imageView) {
        Bitmap bitmap = decodePic(picName);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 设置可视化图片
     */
    public static void setImgBg(Context context, String picName, RemoteImageView imageView, String x, String y, ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
        imageView.setImageUrl(picName);
    }

    public static void setTextColor(TextView textView, String color) {
        if (textView != null && StringUtil.isNotNull(color)) {
            textView.setTextColor(convertColor(color));
        }
    }

    public static void setTextSize(TextView textView, String size) {
        if (StringUtil.isNotNull(size)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, str2int(size));
        }
    }

    /**
     * @param bold 1：粗体
     */
    public static void setTextStyle(TextView textView, String size, String color, String bold) {
        setTextSize(textView, size);
        setTextColor(textView, color);
        // Any value other than "1" resets the text to normal, clearing earlier bold.
        textView.setTypeface(Typeface.DEFAULT, "1".equals(bold) ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void setTextStyle(TextView textView, String text, String size, String color, String bold) {
        textView.setText(text);
        setTextStyle(textView, size, color, bold);
    }

    /**
     * 按高度设置按钮背景图，返回按图片比例计算的布局参数
     */
    public static LinearLayout.LayoutParams setViewBgByHieght(TextView view, String picName, String height) {
        int h = getConvertValue(str2int(height));
        int[] wh = getBmpWidhtHeight(picName);
        // Width keeps the picture's aspect ratio: a 200 x 100 picture with height "30" and
        // scaleUnite 2 gives h 60 and w 200 * 60 / 100 = 120. Without a picture or a positive
        // height the width wraps content, and a non-positive height also wraps.
        int w = wh[1] > 0 && h > 0 ? wh[0] * h / wh[1] : LinearLayout.LayoutParams.WRAP_CONTENT;
        setBackground(picName, view);
        return new LinearLayout.LayoutParams(w, h > 0 ? h : LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 根据主题色设置顶部栏中文字颜色：浅色主题用黑字，否则白字
     */
    public static void setTextColorFromRootView(View root) {
        int textColor = isLightColor(convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR)) ? Color.BLACK : Color.WHITE;
        setTextColorOfTree(root, textColor);
    }

    private static void setTextColorOfTree(View view, int textColor) {
        // Buttons extend TextView and are skipped, so their colours stay; other TextViews are
        // recoloured and groups are walked recursively.
        if (view instanceof TextView && !(view instanceof Button)) {
            ((TextView) view).setTextColor(textColor);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColorOfTree(group.getChildAt(i), textColor);
            }
        }
    }

    /**
     * 根据主题色选择按钮图标：浅色主题用黑色图标
     */
    public static void setButtonBg(Context context, Button button, int lightIcon, int darkIcon) {
        boolean light = isLightColor(convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        // A light theme gets darkIcon and a dark theme gets lightIcon, matching the black text
        // setTextColorFromRootView uses on light themes.
        button.setBackgroundResource(light ? darkIcon : lightIcon);
    }
}
