/*
 * Checks the message center's contact list for user m1001. It covers the roster and letter list
 * stored in FriendFragment's static fields, the letter headers the list draws above each group,
 * and the MySlideView side index. Drawing goes to Canvas subclasses that record each drawText
 * call, so the test sees which texts are painted and where. The touches on the index then use
 * those recorded positions.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.widget.MySlideView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XfMsgCenterTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        RuntimeEnvironment.getApplication().getSharedPreferences("persion_info", Context.MODE_PRIVATE).edit()
                .putString("jidUserName", "m1001").commit();
    }

    @Test
    public void theContactListShowsLetterHeadersAndTheSideIndexSelectsALetter() throws Exception {
        XfMsgCenter act = Robolectric.buildActivity(XfMsgCenter.class).setup().visible().get();
        RecyclerView list = (RecyclerView) act.findViewById(R.id.friend_recyclerview);
        Host.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The letter list puts # after the letters. It is a static field, so it is read only after
        // the wait above.
        assertEquals(Arrays.asList("A", "B", "L", "W", "Z", "#"), FriendFragment.pinyinList);
        assertEquals(11, FriendFragment.rosterList.size());
        // Index 10 is the last of the 11 entries, and its name starts with a digit, which places
        // it in the trailing # group.
        assertEquals("8号技师", FriendFragment.rosterList.get(10).getNickName());
        assertEquals("安安", ((TextView) list.getChildAt(0).findViewById(R.id.friend_item_tv_name)).getText().toString());

        // 每组第一项上方画出字母
        final List<String> headers = new ArrayList<String>();
        // Only drawText is overridden, so other drawing still reaches the bitmap while header
        // texts are collected in drawing order.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                headers.add(text);
            }
        });
        // Z and # are not among the drawn headers.
        assertEquals(Arrays.asList("A", "B", "L", "W"), headers);

        // 右侧索引的每个字母都画在控件内；按住画出的“Z”再滑到画出的“W”，显示所按的字母（界面重绘时）
        MySlideView slide = (MySlideView) ((ViewGroup) act.findViewById(R.id.friend_fl_slide)).getChildAt(0);
        TextView letter = (TextView) act.findViewById(R.id.friend_tv_letter);
        final List<Float> drawnY = new ArrayList<Float>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(slide.getWidth(), slide.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Keeps one pixel above each text's baseline, a y that falls within that letter's
                // place for the later touches.
                drawnY.add(y - 1);
            }
        };
        slide.draw(canvas);
        // One drawn text for each index letter: A, B, L, W, Z and #.
        assertEquals(6, drawnY.size());
        for (float drawn : drawnY) assertTrue(drawn > 0 && drawn < slide.getHeight());
        // In drawing order, entry 3 is W and entry 4 is Z.
        float y = drawnY.get(3);
        long t = SystemClock.uptimeMillis();
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, drawnY.get(4), 0));
        slide.draw(canvas);
        assertEquals("Z", letter.getText().toString());
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y, 0));
        slide.draw(canvas);
        assertEquals("W", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());

        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        // Idling the main looper for 100 ms lets work posted after the release run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, letter.getVisibility());
        // Selecting W scrolls item 4 to the top, so four contacts come before the W group.
        assertEquals(4, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("王师傅", ((TextView) list.getChildAt(0).findViewById(R.id.friend_item_tv_name)).getText().toString());
    }
}
