/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: adds the banner's view as a
 * panel over the activity's window and removes it again.
 */
package cn.jpush.android.display;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.jpush.android.binding.BindingWrapper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.inapp.LayoutConfig;

public class InAppWindowManager {
    private static final String TAG = "InAppWindowManager";
    private View bannerView;
    private WindowManager windowManager;

    public boolean isShowing() {
        return bannerView != null;
    }

    public boolean show(BindingWrapper bindingWrapper, Activity activity) {
        if (isShowing()) {
            Logger.w(TAG, "in-app message is showing already");
            return false;
        }
        try {
            LayoutConfig config = bindingWrapper.getLayoutConfig();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(config.getWidth(),
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            params.gravity = config.getGravity() | Gravity.CENTER_HORIZONTAL;
            params.y = config.getVerticalMargin();
            params.token = activity.getWindow().getDecorView().getWindowToken();
            windowManager = activity.getWindowManager();
            windowManager.addView(bindingWrapper.getRootView(), params);
            bannerView = bindingWrapper.getRootView();
            return true;
        } catch (Throwable th) {
            Logger.w(TAG, "add in-app message view failed: " + th.getMessage());
            return false;
        }
    }

    public void destroy(Context context) {
        if (bannerView == null) {
            return;
        }
        try {
            windowManager.removeViewImmediate(bannerView);
        } catch (Throwable th) {
            Logger.w(TAG, "remove in-app message view failed: " + th.getMessage());
        }
        bannerView = null;
        windowManager = null;
    }
}
