/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: works out a banner's layout
 * for each orientation from the screen and the message (margins in dp, display time in seconds).
 */
package cn.jpush.android.model;

import android.util.DisplayMetrics;
import android.view.Gravity;

import cn.jpush.android.inapp.LayoutConfig;

public class BannerLayoutBuilder {

    public static String getLayoutKey(int messageType, int orientation) {
        return messageType + "_" + orientation;
    }

    /** 竖屏: 横幅占满屏宽(减去边距) */
    public LayoutConfig buildPortraitConfig(DisplayMetrics metrics, BannerMessage message) {
        return build(metrics, message, Math.min(metrics.widthPixels, metrics.heightPixels));
    }

    /** 横屏: 横幅与竖屏时一样宽, 居中 */
    public LayoutConfig buildLandscapeConfig(DisplayMetrics metrics, BannerMessage message) {
        return build(metrics, message, Math.min(metrics.widthPixels, metrics.heightPixels));
    }

    private LayoutConfig build(DisplayMetrics metrics, BannerMessage message, int screenWidth) {
        int horizontalMargin = (int) (message.getHorizontalMargin() * metrics.density + 0.5f);
        int verticalMargin = (int) (message.getVerticalMargin() * metrics.density + 0.5f);
        int gravity = message.getPosition() == 1 ? Gravity.BOTTOM : Gravity.TOP;
        return new LayoutConfig(screenWidth - 2 * horizontalMargin, gravity, horizontalMargin, verticalMargin,
                message.getAnimationType(), message.getDisplayDuration() * 1000L);
    }
}
