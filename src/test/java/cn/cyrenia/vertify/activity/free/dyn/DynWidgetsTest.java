package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetailNew;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynWidgetsTest {
    private View page;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Host.idleUntil(() -> main.getLocalActivityManager().getCurrentActivity() != null);
        main.pageGroup.goNextPage("100", "150", true, "1", null);
        page = main.getLocalActivityManager().getCurrentActivity().getWindow().getDecorView();
    }

    @Test
    public void productListMessageListAndPersonCentresShowTheirData() {
        List<String> texts = Host.texts(page);
        System.out.println(texts);
        assertTrue(texts.containsAll(Arrays.asList("热销商品", "红富士苹果", "¥12.80", "赣南脐橙", "¥9.90")));
        assertTrue(texts.containsAll(Arrays.asList("社区公告", "停水通知", "2026-12-08", "年终联欢会", "2026-12-09")));
        assertTrue(texts.containsAll(Arrays.asList("我的优惠券", "我的消息", "我的设置", "我的发布")));
        assertFalse(texts.contains("我的贴吧")); // 0 不显示
        assertFalse(texts.contains("我的帖子"));
    }

    @Test
    public void tapsOnAProductAMessageAndAnEntryOpenTheirScreens() {
        rowOf("赣南脐橙").performClick();
        Intent product = next();
        assertEquals(BuyProductDetailNew.class.getName(), product.getComponent().getClassName());
        assertEquals("p1002", product.getStringExtra("id"));

        rowOf("停水通知").performClick();
        Intent msg = next();
        assertEquals(DynMsgDetail.class.getName(), msg.getComponent().getClassName());
        assertEquals(2, msg.getIntExtra("type", 0));
        assertEquals("m2001", ((DynMsgListReturnVo) msg.getBundleExtra("bund").getSerializable("vo")).getId());

        rowOf("我的发布").performClick();
        assertEquals(InfoMyReleaseInfoList.class.getName(), next().getComponent().getClassName());
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The clickable view that holds the text. */
    private View rowOf(String text) {
        View view = find(page, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
