/*
 * Checks several small custom views. Each test builds its widget on a started activity, feeds it
 * touches, keys, layouts or clicks, and reads back visibility, listener calls, sizes or colours.
 * Two nested Robolectric shadows add what the legacy graphics mode lacks: text bounds as high as
 * the font size, and a record of the last rounded rectangle drawn. idle() moves the main looper's
 * clock forward so posted work and animations finish.
 */
package cn.cyrenia.mcd.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPaint;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.InfoPayDayVo;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.AddCartAnimation;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.PinAdapter;
import cn.cyrenia.mcd.widget.recycle.PagerSlidingTabStrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * idleFor moves the main looper's clock forward by ms and runs every task due by then; idle(0)
     * runs only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The point (5, 5) lies inside every view sized here. Down and event times are 0 because no
     * test relies on how long a press lasts.
     */
    private static MotionEvent touch(int action) {
        return MotionEvent.obtain(0, 0, action, 5, 5, 0);
    }

    @Test
    public void myBtnShowsItsPressOverlayWhileTouchedAndStillClicks() {
        MyBtn btn = new MyBtn(activity);
        activity.setContentView(btn, new ViewGroup.LayoutParams(200, 80));
        // Runs work queued by setContentView before the first touch.
        idle(0);
        btn.setText("确定");
        final List<View> clicks = new ArrayList<View>();
        btn.setOnClickListener(clicks::add);
        View overlay = btn.findViewById(R.id.mybtn_click);

        // The overlay shows on ACTION_DOWN. It is gone after ACTION_UP once the looper has run,
        // and the click still reaches the listener exactly once.
        btn.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        btn.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        idle(0);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(1, clicks.size());
        // The overlay adds no text of its own, so only the button label is found.
        assertEquals(Arrays.asList("确定"), Host.texts(btn));

        btn.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // ACTION_CANCEL hides the overlay at once, with no idling needed, and produces no click.
        btn.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void myEditTextCallsItsListenerOncePerEnterPress() {
        MyEditText edit = new MyEditText(activity);
        final int[] enters = {0};
        // The listener fires on the Enter key's up event only, never on its down event, so each
        // down/up pair counts once. The text stays unchanged, so Enter adds no line break.
        edit.setListener(() -> enters[0]++);
        edit.setText("奶茶");
        assertTrue(edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals(0, enters[0]);
        assertTrue(edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        assertEquals(1, enters[0]);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, enters[0]);
        assertEquals("奶茶", edit.getText().toString());
    }

    @Test
    public void myResizeLinearLayoutReportsEachNewSize() {
        MyResizeLinearLayout layout = new MyResizeLinearLayout(activity);
        final List<String> sizes = new ArrayList<String>();
        layout.setOnResizeListener((w, h, oldw, oldh) -> sizes.add(w + "x" + h + " from " + oldw + "x" + oldh));
        // Calling layout directly changes the size. The listener receives the new and old width
        // and height: first 480x800 from 0x0, then 480x500 from 480x800.
        layout.layout(0, 0, 480, 800);
        layout.layout(0, 0, 480, 500);
        assertEquals(Arrays.asList("480x800 from 0x0", "480x500 from 480x800"), sizes);
    }

    /** Text bounds as a font renderer gives them (the legacy graphics of the host measure none): glyphs as high as the size. */
    @Implements(Paint.class)
    public static class ShadowMeasuringPaint extends ShadowPaint {
        /**
         * Robolectric injects the real Paint here, so its text size and measured width can be
         * read.
         */
        @RealObject Paint paint;

        @Implementation
        protected void getTextBounds(String text, int start, int end, Rect bounds) {
            // The width comes from measureText and the height is the text size rounded up, so a
            // 55.3 px font reports bounds 56 px high.
            bounds.set(0, 0, (int) paint.measureText(text, start, end), (int) Math.ceil(paint.getTextSize()));
        }
    }

    @Test
    @Config(qualifiers = "xhdpi", shadows = ShadowMeasuringPaint.class)
    public void myTextView1ShrinksItsTextToFitItsHeight() {
        MyTextView1 text = new MyTextView1(activity);
        text.setText("城市生活");
        // In a 60 px high box the view must shrink its text until the reported glyph height fits.
        // The check accepts any size above 50 px and at most 60 px.
        text.layout(0, 0, 600, 60);
        // the glyphs (as high as the size, in px) fit the 60 px
        assertTrue(text.getTextSize() + " px", text.getTextSize() <= 60 && text.getTextSize() > 50);
    }

    /**
     * Only the period name is set; the widget shows it as a cell's label.
     */
    private static InfoPayDayVo day(String name) {
        InfoPayDayVo vo = new InfoPayDayVo();
        vo.setPayTimeTypeStr(name);
        return vo;
    }

    @Test
    public void payReadDayPayWidgetShowsThePeriodsAndReportsTheChosenOne() {
        PayReadDayPayWidget widget = new PayReadDayPayWidget(activity);
        final ArrayList<InfoPayDayVo> days = new ArrayList<InfoPayDayVo>(Arrays.asList(day("包日"), day("包月"), day("包年")));
        final List<InfoPayDayVo> chosen = new ArrayList<InfoPayDayVo>();
        widget.setOnInfoDayTypeChangeListener(chosen::add);
        // Builds one cell per entry with index 0 marked chosen. This does not call the listener,
        // since chosen is still empty after the click below adds one item.
        widget.initTypeCell(0, days);
        assertEquals(Arrays.asList("包日", "包月", "包年"), Host.texts(widget));
        LinearLayout row = widget.findViewById(R.id.infonew_title_ll_root);
        TextView month = (TextView) row.getChildAt(1);
        // The chosen cell's text takes the theme colour converted from
        // HQCHApplication.PERSIONCENTER_TOP_COLOR, and the other cells are black.
        int theme = FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR);

        month.performClick();
        assertEquals(Arrays.asList(days.get(1)), chosen);
        assertEquals(theme, month.getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) row.getChildAt(0)).getCurrentTextColor());
        // Tapping the cell that is already chosen does not report it again.
        month.performClick();
        assertEquals(1, chosen.size());

        // setSelectPos moves the highlight but does not call the listener.
        widget.setSelectPos(2);
        assertEquals(theme, ((TextView) row.getChildAt(2)).getCurrentTextColor());
        assertEquals(Color.BLACK, month.getCurrentTextColor());
        assertEquals(1, chosen.size());

        // rebuilt with the month chosen: the month is shown chosen and the year can be chosen again
        widget.initTypeCell(1, days);
        assertEquals(theme, ((TextView) row.getChildAt(1)).getCurrentTextColor());
        row.getChildAt(2).performClick();
        // chosen now holds the month from the first click and the year from this one.
        assertEquals(Arrays.asList(days.get(1), days.get(2)), chosen);
    }

    @Test
    public void pagerSlidingTabStripGivesTheChosenTabTheNormalSizeWhenNoChosenSizeIsSet() {
        ViewPager pager = new ViewPager(activity);
        // The adapter supplies only a count and titles; no page is created, because only the tab
        // strip is read.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 2; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public CharSequence getPageTitle(int position) { return "分类" + position; }
        });
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
        strip.setViewPager(pager);
        // setTextSize is called after the tabs are built, so it must restyle them. With no chosen
        // size set, tab 0 (the chosen one) gets the same 30 px as tab 1.
        strip.setTextSize(30);
        // The tab views sit in the strip's first child.
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        assertEquals(30f, ((TextView) tabs.getChildAt(0)).getTextSize(), 0.1f);
        assertEquals(30f, ((TextView) tabs.getChildAt(1)).getTextSize(), 0.1f);
    }

    @Test
    public void myChatImageViewTakesADrawableWithoutSize() {
        MyChatImageView view = new MyChatImageView(activity);
        // A GradientDrawable with no size set reports -1 as its intrinsic width and height, which
        // the view must accept.
        view.setImageDrawable(new GradientDrawable());
        assertTrue(view.getDrawable() instanceof GradientDrawable);
    }

    /** Keeps the last rounded rectangle drawn (the legacy graphics of the host draw no pixels). */
    @Implements(Canvas.class)
    public static class ShadowRoundRectCanvas extends ShadowLegacyCanvas {
        /**
         * Static so the test can read what was drawn on a canvas it does not own; the rectangle is
         * copied in case the caller reuses its RectF.
         */
        static RectF rect;
        static float radius;

        @Implementation
        protected void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            ShadowRoundRectCanvas.rect = new RectF(rect);
            radius = rx;
        }
    }

    @Test
    @Config(shadows = ShadowRoundRectCanvas.class)
    public void aRoundPictureOfAWidePictureIsACircleAndAButtonWithoutHeightKeepsItsWidth() throws Exception {
        File pic = new File(activity.getFilesDir(), "wide.png");
        // A 40x20 png in the app's files folder; its path is passed where an image url goes.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", pic);
        // The rectangle is checked right after this call, so the round picture is drawn within it.
        // The square's side is the shorter side, 20, centred across the width: left (40 - 20) / 2
        // = 10 and right 30, with radius 20 / 2 = 10.
        new RemoteImageView(activity).setImageUrlRound(pic.getPath(), 0);
        // a rounded square whose corner radius is half its side is a circle
        assertEquals(new RectF(10, 0, 30, 20), ShadowRoundRectCanvas.rect);
        assertEquals(10f, ShadowRoundRectCanvas.radius, 0.01f);

        // Given this picture and an empty third argument, both the width and the height stay
        // WRAP_CONTENT.
        LinearLayout.LayoutParams params = FunctionPublic.setViewBgByHieght(new TextView(activity), pic.getPath(), "");
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, params.height);
    }

    @Test
    public void addCartAnimationFliesADotFromTheProductToTheCartAndRemovesIt() {
        RelativeLayout root = new RelativeLayout(activity);
        ImageView from = new ImageView(activity);
        View cart = new View(activity);
        RelativeLayout.LayoutParams fromParams = new RelativeLayout.LayoutParams(40, 40);
        fromParams.leftMargin = 10;
        fromParams.topMargin = 20;
        RelativeLayout.LayoutParams cartParams = new RelativeLayout.LayoutParams(60, 60);
        cartParams.leftMargin = 200;
        cartParams.topMargin = 400;
        root.addView(from, fromParams);
        root.addView(cart, cartParams);
        activity.setContentView(root);
        idle(0);

        // The product sits at margins 10, 20 and the cart at 200, 400.
        AddCartAnimation.AddToCart(from, cart, activity, root, 1);
        assertEquals(3, root.getChildCount());
        // The dot is added as the root's third child, at the product's own margins 10 and 20.
        ImageView dot = (ImageView) root.getChildAt(2);
        assertEquals(R.drawable.buy_dot, shadowOf(dot.getDrawable()).getCreatedFromResId());
        RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) dot.getLayoutParams();
        assertEquals(10, dotParams.leftMargin);
        assertEquals(20, dotParams.topMargin);

        // After 600 ms the animation has finished and the dot has been removed. Its last
        // translation is 200 across and 380 down; 380 is the cart's top margin 400 less the dot's
        // 20.
        idle(600);
        assertEquals(2, root.getChildCount());
        assertEquals(200f, dot.getTranslationX(), 0.5f);
        assertEquals(380f, dot.getTranslationY(), 0.5f);
    }

    @Test
    public void pinAdapterHasNoPinnedHeaderUnlessASubclassSaysSo() {
        // The subclass implements only the BaseAdapter methods, so the pinned-header methods are
        // PinAdapter's own.
        PinAdapter adapter = new PinAdapter() {
            public int getCount() { return 0; }
            public Object getItem(int position) { return null; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) { return null; }
        };
        TextView header = new TextView(activity);
        // By default the header's text is left empty and any position reports PINNED_HEADER_GONE.
        adapter.configurePinnedHeader(header, 3);
        assertEquals(PinAdapter.PINNED_HEADER_GONE, adapter.getPinnedHeaderState(3));
        assertEquals("", header.getText().toString());
    }
}
