/*
 * Colors the status bar, darkened by a black overlay, and switches its icons between dark and
 * white; a null activity is ignored by both.
 */
package cn.cyrenia.mcd.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param alpha 叠加的黑色透明度 0-255
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The window must draw system bar backgrounds and not be translucent for setStatusBarColor
        // to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Each channel is scaled by 1 - alpha/255: red 200 with alpha 51 gives 200 × 0.8 = 160;
        // alpha 0 keeps the color and 255 gives black. The result is always opaque.
        float a = 1 - alpha / 255f;
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    /**
     * 状态栏图标为深色
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * @param dark true：状态栏图标为深色（浅色背景） false：图标为白色
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reading the current flags first keeps every other system UI flag unchanged.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
