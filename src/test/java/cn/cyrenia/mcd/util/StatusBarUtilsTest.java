/*
 * Checks the builder-style status bar helper on started Robolectric activities. Each case starts
 * with with(activity), chains setters and ends with init, then reads back the window's status bar
 * colour, the decor view's system UI flags and the content view's top padding. The
 * light-status-bar flag is expected to be set for the black icon type on a white bar and clear for
 * the white icon type. The drawer case checks that the helper puts the drawer's content into a
 * column with a bar view above it. The transparent case calls the static helper alone.
 */
package cn.cyrenia.mcd.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.ckj11222531.YYGYContants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly started
     * activity from this initializer.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Returns the whole bit set so callers can mask out single flags such as
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
     */
    private int uiFlags() {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    @Test
    public void coloursTheStatusBarAndDarkensItsIconsOnALightColour() {
        StatusBarUtils.with(activity).setColor(Color.WHITE, YYGYContants.COLOR_TYPE_BLACK).init(true);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        View content = activity.findViewById(android.R.id.content);
        // With init(true) the content is pushed down by exactly one status bar height, so it is
        // not drawn under the coloured bar.
        assertEquals(StatusBarUtils.getStatusBarHeight(activity), content.getPaddingTop());
        assertTrue((uiFlags() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        // A second activity keeps the flags set on the first one from affecting the white-icon
        // checks.
        Activity other = Robolectric.setupActivity(Activity.class);
        StatusBarUtils.with(other).setColor(Color.RED, YYGYContants.COLOR_TYPE_WHITE).setIsActionBar(true).init(true);
        assertEquals(Color.RED, other.getWindow().getStatusBarColor());
        assertEquals(0, other.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // With setIsActionBar(true) the padding is the status bar height plus the action bar
        // height.
        assertEquals(StatusBarUtils.getStatusBarHeight(other) + StatusBarUtils.getActionBarHeight(other),
                other.findViewById(android.R.id.content).getPaddingTop());
    }

    @Test
    public void aDrawerLayoutGetsTheStatusBarDrawableAboveItsContent() {
        DrawerLayout drawer = new DrawerLayout(activity);
        FrameLayout body = new FrameLayout(activity);
        // This id is the one later passed to setDrawerLayoutContentId, so the helper can find the
        // drawer's content child by it.
        body.setId(0x7f100001);
        drawer.addView(body, new DrawerLayout.LayoutParams(-1, -1));
        activity.setContentView(drawer);
        ColorDrawable bar = new ColorDrawable(Color.BLUE);

        StatusBarUtils.with(activity).setDrawable(bar).setDrawerLayoutContentId(true, 0x7f100001).init(false);
        // After init(false) the drawer's first child is a LinearLayout whose child 0 is the bar
        // view carrying the given drawable and whose child 1 is the original body, moved in
        // unchanged.
        LinearLayout column = (LinearLayout) drawer.getChildAt(0);
        assertSame(bar, column.getChildAt(0).getBackground());
        assertSame(body, column.getChildAt(1));
        assertTrue(drawer.getFitsSystemWindows());
    }

    @Test
    public void transparentStatusBarLaysTheContentUnderBothBars() {
        // Both bars become transparent, the window gets FLAG_TRANSLUCENT_NAVIGATION, and the
        // layout is allowed under the navigation bar.
        StatusBarUtils.setStatusTransparent(activity);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getNavigationBarColor());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0);
        assertTrue((uiFlags() & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0);
    }
}
