/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: slides a banner in and out
 * (display type 0 from the bottom, 1 from the left, 2 from the right, 3 from the top).
 */
package cn.jpush.android.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class InAppAnimator {

    public interface Listener {
        void onAnimationEnd();
    }

    public static void animateIn(Context context, View view, int displayType, long duration, final Listener listener) {
        float[] offset = offset(context, view, displayType);
        view.setTranslationX(offset[0]);
        view.setTranslationY(offset[1]);
        view.animate().translationX(0).translationY(0).setDuration(duration).withEndAction(end(listener)).start();
    }

    public static void animateOut(Context context, View view, int displayType, long duration, final Listener listener) {
        float[] offset = offset(context, view, displayType);
        view.animate().translationX(offset[0]).translationY(offset[1]).setDuration(duration).withEndAction(end(listener)).start();
    }

    private static Runnable end(final Listener listener) {
        return new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        };
    }

    private static float[] offset(Context context, View view, int displayType) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        float height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        switch (displayType) {
            case 0:
                return new float[]{0, height};
            case 1:
                return new float[]{-width, 0};
            case 2:
                return new float[]{width, 0};
            default:
                return new float[]{0, -height};
        }
    }
}
