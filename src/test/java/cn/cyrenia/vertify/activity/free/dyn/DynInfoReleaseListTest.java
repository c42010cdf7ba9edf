/*
 * Checks the dynamic info release list page opened through Main's page group: category tabs,
 * paging by pull, type switching, item and source taps, and paging on a category tab. `list()`
 * finds the RecyclerView of the pager's current fragment, or returns null while any part is
 * missing, so every wait tests it for null first. Items are read by binding a fresh view holder at
 * a position rather than from laid-out rows. `pull` sends a raw upward drag to the list's parent
 * to ask for the next page, and `settle` waits for a load to finish on the current list.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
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

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.mcd.widget.InfoReleaseTypeWidget;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;
import cn.cyrenia.vertify.activity.infoRelease.newStyle.InfoListViewPageAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynInfoReleaseListTest {
    private Main main;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // The test waits until Main hosts a current child activity, then navigates to page 151
        // under 100, which becomes the current activity all other lookups use.
        main = Robolectric.buildActivity(Main.class).setup().get();
        Host.idleUntil(() -> main.getLocalActivityManager().getCurrentActivity() != null);
        main.pageGroup.goNextPage("100", "151", true, "1", null);
    }

    @Test
    public void showsTheItemsInTabsByCategoryLoadsTheNextPageAndReloadsOnTypeSwitch() throws Exception {
        View page = main.getLocalActivityManager().getCurrentActivity().getWindow().getDecorView();
        Host.idleUntil(() -> list() != null && list().getAdapter() != null);
        System.out.println(Host.texts(page));
        assertTrue(Host.texts(page).containsAll(java.util.Arrays.asList("看看身边事", "最新", "最热", "全部", "二手闲置", "房屋租售")));
        assertEquals(20, list().getAdapter().getItemCount());
        assertEquals("  10室出租", title(0)); // 置顶项，最新在前

        pull(list().getParent());
        // The first page holds 20 items and the pull adds the next page, giving 23, so the last
        // index is 22.
        Host.idleUntil(() -> list().getAdapter().getItemCount() == 23);
        assertEquals("转让自行车", title(22));

        InfoReleaseTypeWidget types = (InfoReleaseTypeWidget) page.findViewById(R.id.infonew_typeWigdet);
        types.getChildAt(1).performClick(); // 最热
        // Switching the type reloads from the first page, so the count drops back from 23 to 20.
        Host.idleUntil(() -> list().getAdapter().getItemCount() == 20);
        assertEquals("转让空调", title(0));

        RecyclerView.ViewHolder holder = bound(0);
        holder.itemView.performClick();
        // The started activity is read from the application's shadow, where the item tap's start
        // is recorded.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InfoReleaseDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("i13", detail.getStringExtra("infoReleaseId"));
        holder.itemView.findViewById(R.id.info_new_main_list_item_tv_comeName).performClick();
        Intent source = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InfoSubCategorySourceList.class.getName(), source.getComponent().getClassName());
        assertEquals("101", source.getStringExtra("categoryAppSub"));
        assertEquals("二手闲置", source.getStringExtra("title"));
    }

    @Test
    public void pullingForMoreOnACategoryTabLoadsItsNextRecommendPage() throws Exception {
        Host.idleUntil(() -> list() != null && list().getAdapter() != null);
        Backend.state().getAsJsonObject("infoRelease").getAsJsonObject(HQCHApplication.CLIENT_FLAG).getAsJsonObject("sources").getAsJsonObject("s1")
                .getAsJsonArray("categoryList").get(1).getAsJsonObject().remove("categoryAppSubId");//房屋租售 belongs to no sub-category
        // Going back and opening the page again rebuilds it, so the edited category list is read.
        main.pageGroup.pageBack();
        main.pageGroup.goNextPage("100", "151", true, "1", null);
        ViewPager pager = (ViewPager) main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.info_release_recommend_viewPager);
        // All three tab pages must exist and have adapters before switching, or the selected tab
        // might not have a list yet.
        Host.idleUntil(() -> pager.getChildCount() == 3 && loaded(pager, 0) && loaded(pager, 1) && loaded(pager, 2));
        pager.setCurrentItem(2);
        settle(); // the selected tab reloads
        // The third tab's recommend list has 9 items; after the pull it still has 9, so no further
        // page was added.
        assertEquals(9, list().getAdapter().getItemCount());
        pull(list().getParent());
        settle();
        assertEquals(9, list().getAdapter().getItemCount()); // its recommend list has no second page
    }

    private static boolean loaded(ViewPager pager, int i) {
        return ((RecyclerView) pager.getChildAt(i).findViewById(R.id.recyclerView)).getAdapter() != null;
    }

    /** Waits for the current list's next load (each load sets the list's height). */
    private void settle() throws InterruptedException {
        // The params are compared by reference, so the wait ends only when a load assigns a new
        // params object, not when the existing one is changed.
        Object params = list().getLayoutParams();
        Host.idleUntil(() -> list().getLayoutParams() != params);
    }

    private RecyclerView list() {
        ViewPager pager = (ViewPager) main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.info_release_recommend_viewPager);
        InfoListViewPageAdapter adapter = pager == null ? null : (InfoListViewPageAdapter) pager.getAdapter();
        // Each link can be missing while the pager or fragment is still being built; returning
        // null lets the caller's wait keep polling.
        if (adapter == null || adapter.getCurrentFragment() == null || adapter.getCurrentFragment().getView() == null) return null;
        return (RecyclerView) adapter.getCurrentFragment().getView().findViewById(R.id.recyclerView);
    }

    private RecyclerView.ViewHolder bound(int position) {
        // A fresh holder of view type 0 is created and bound at the position, so any position,
        // such as 22, can be read without scrolling it on screen.
        RecyclerView.ViewHolder holder = list().getAdapter().createViewHolder(list(), 0);
        list().getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private String title(int position) {
        return ((TextView) bound(position).itemView.findViewById(R.id.info_new_main_list_item_title)).getText().toString();
    }

    /** A pull up on the refresh layout. */
    private static void pull(Object view) {
        // The drag goes from y 400 to 200 to 100 at x 100 over 100 ms, moving up 300 pixels, with
        // down, move and up events sent in that order to the parent layout.
        long t = SystemClock.uptimeMillis();
        ViewGroup layout = (ViewGroup) view;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
