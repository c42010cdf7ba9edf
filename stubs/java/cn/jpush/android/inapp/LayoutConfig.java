/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: where and how a banner shows
 * in one screen orientation (sizes in px, times in ms).
 */
package cn.jpush.android.inapp;

public class LayoutConfig {
    private final int width;
    private final int gravity;
    private final int horizontalMargin;
    private final int verticalMargin;
    private final int displayStyle;
    private final long dismissTime;

    public LayoutConfig(int width, int gravity, int horizontalMargin, int verticalMargin, int displayStyle, long dismissTime) {
        this.width = width;
        this.gravity = gravity;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
        this.displayStyle = displayStyle;
        this.dismissTime = dismissTime;
    }

    public int getWidth() {
        return width;
    }

    /** Gravity.TOP or Gravity.BOTTOM */
    public int getGravity() {
        return gravity;
    }

    public int getHorizontalMargin() {
        return horizontalMargin;
    }

    public int getVerticalMargin() {
        return verticalMargin;
    }

    /** 0 slides in from its edge, 1 from the right, 2 from the left */
    public int getDisplayStyle() {
        return displayStyle;
    }

    public boolean isShowAnimation() {
        return true;
    }

    public long getShowAnimationDuration() {
        return 300;
    }

    public long getDismissTime() {
        return dismissTime;
    }

    public boolean isAutoDismiss() {
        return dismissTime > 0;
    }

    public long getDismissAnimationDuration() {
        return 300;
    }
}
