/*
 * Checks the chat history screen for user m1001 against stored messages. The main test unwraps the
 * ChatAdapter from the PullDownListView's HeaderViewListAdapter and checks the newest ten
 * messages. It pulls down twice with synthetic touches, first loading the two older messages and
 * then reaching the end-of-history toast. It finally follows an image tap to the photo pager. The
 * other tests cover a peer with no messages and an intent with no peer jid.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XChatHistoryTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // The own account is read from persion_info, so it is written before any screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("persion_info", Context.MODE_PRIVATE).edit()
                .putString("jidUserName", "m1001").commit();
    }

    private static XChartMsgVo msg(ChatAdapter adapter, int position) {
        // Position 0 holds the oldest message shown.
        return (XChartMsgVo) adapter.getItem(position);
    }

    private static void pullDown(PullDownListView list) {
        list.setSelection(0);// 滚到顶部
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));// 下一帧布局
        // All three events share the down time t. The press starts near the top edge (y 5) and
        // moves 195 pixels down before release, so the list sees a pull from its top.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test
    public void historyShowsTheStoredMessagesAndPullingDownLoadsOlderOnesUntilTheEnd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XChatHistory.class);
        intent.putExtra(XChatHistory.PARAM_SERVERHEAD, "chat_head1.png");
        intent.putExtra(XChatHistory.PARAM_SERVERJID, "s2001@im.cyrenia.cn");
        XChatHistory act = Robolectric.buildActivity(XChatHistory.class, intent).setup().visible().get();
        PullDownListView list = (PullDownListView) act.findViewById(R.id.chathistory_listview);
        Host.idleUntil(() -> list.getAdapter() != null);
        // The list wraps its adapter in a HeaderViewListAdapter for its header or footer views, so
        // it is unwrapped to read messages by position.
        ChatAdapter adapter = (ChatAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();

        // 最新的10条，最早的在上；自己发的在右侧
        assertEquals(10, adapter.getCount());
        assertEquals("大概90平", msg(adapter, 0).getMsgContent());
        assertEquals(1, msg(adapter, 0).getSendType());
        assertEquals("服务很满意，谢谢", msg(adapter, 9).getMsgContent());
        assertEquals(2, msg(adapter, 9).getSendType());
        assertTrue(Host.texts(list).contains("服务很满意，谢谢"));

        pullDown(list);
        // The pull adds the two older messages in front, taking the count from 10 to 12, and the
        // oldest message moves to position 0.
        Host.idleUntil(() -> adapter.getCount() == 12);
        assertEquals("您好，我想预约明天上门保洁", msg(adapter, 0).getMsgContent());

        pullDown(list);
        // A second pull finds nothing older, so the toast appears and the count stays at 12.
        Host.idleUntil(() -> "已无更多内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, adapter.getCount());

        // 点第二张图片：图片浏览打开全部图片并定位到这一张
        View row = adapter.getView(7, null, list);
        row.findViewById(R.id.chat_item_iv_left).performClick();
        Intent pager = shadowOf(act).getNextStartedActivity();
        assertEquals(PhotoViewPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Arrays.asList("chat_p1.png", "chat_p2.png"), pager.getStringArrayListExtra(PhotoViewPagerActivity.PARAM_PICURLS));
        PhotoViewPagerActivity photos = Robolectric.buildActivity(PhotoViewPagerActivity.class, pager).setup().get();
        ViewPager viewPager = (ViewPager) ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0);
        // Item 1 is the second picture, the one that was tapped.
        assertEquals(1, viewPager.getCurrentItem());
    }

    @Test
    public void aPeerWithoutMessagesShowsTheEmptyPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XChatHistory.class);
        intent.putExtra(XChatHistory.PARAM_SERVERJID, "s2003@im.cyrenia.cn");
        XChatHistory act = Robolectric.buildActivity(XChatHistory.class, intent).setup().get();
        PullDownListView list = (PullDownListView) act.findViewById(R.id.chathistory_listview);
        Host.idleUntil(() -> list.getAdapter() != null);
        // A peer with no stored messages gets the empty view once the adapter is set.
        assertEquals(View.VISIBLE, act.findViewById(R.id.chathistory_empty).getVisibility());
    }

    @Test
    public void aMissingPeerSaysTheDataIsWrongAndCloses() throws Exception {
        XChatHistory act = Robolectric.buildActivity(XChatHistory.class,
                new Intent(RuntimeEnvironment.getApplication(), XChatHistory.class)).setup().get();
        assertEquals("数据初始化错误", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }
}
