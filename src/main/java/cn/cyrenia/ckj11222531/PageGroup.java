/*
 * Swaps full-screen pages inside Main: each page is a FreeAct activity run by Main's
 * LocalActivityManager under its page id, and its window's decor view replaces whatever is in
 * linearLayoutMain. history keeps page ids in visit order with the current page last, and intents
 * keeps the Intent of each id in history so a page can be shown again on back. goNextPage pushes
 * or moves a page to the top, pageBack pops the top, and both end in show.
 */
package cn.cyrenia.ckj11222531;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.FreeAct;

/**
 * Main中的页面组：自定义页面以页面id为标识在linearLayoutMain中切换，并记录可返回的页面
 */
public class PageGroup {
    private final Main main;
    private final LocalActivityManager manager;
    private final ArrayList<String> history = new ArrayList<String>();//可返回的页面id，最后一个为当前页
    /**
     * Keyed by page id; an entry is dropped whenever its id leaves history, so both collections
     * always hold the same ids.
     */
    private final Map<String, Intent> intents = new HashMap<String, Intent>();

    public PageGroup(Main main) {
        this.main = main;
        this.manager = main.getLocalActivityManager();
    }

    public void goNextPage(String fromPageId, String toPageId, boolean canBack, String nPageType, String nPageModuleType) {
        goNextPage(fromPageId, toPageId, canBack, nPageType, nPageModuleType, null);
    }

    /**
     * 打开下一页
     *
     * @param canBack     false时关闭当前页，不能返回到当前页（如启动页）
     * @param requestFrom 打开来源，如"request_from_location"（按定位城市打开）
     */
    public void goNextPage(String fromPageId, String toPageId, boolean canBack, String nPageType, String nPageModuleType, String requestFrom) {
        // A null, blank or "null" target id opens nothing and leaves history unchanged.
        if (StringUtil.isNull(toPageId)) {
            return;
        }
        Intent intent = new Intent(main, FreeAct.class);
        intent.putExtra("pageId", toPageId);
        intent.putExtra("nPageType", nPageType);
        intent.putExtra("nPageModuleType", nPageModuleType);
        intent.putExtra("requestFrom", requestFrom);
        // Only a fromPageId that is actually in history is destroyed; a null or unknown id leaves
        // every page in place.
        if (!canBack && fromPageId != null && history.remove(fromPageId)) {
            intents.remove(fromPageId);
            manager.destroyActivity(fromPageId, true);
        }
        // Removing before adding keeps each id once: history [A, B, C] and a jump to A gives [B,
        // C, A], so back from A returns to C.
        history.remove(toPageId);
        history.add(toPageId);
        intents.put(toPageId, intent);
        show(toPageId, intent);
    }

    /**
     * 打开切换城市页
     */
    public void goCityPage(String fromPageId, String cityPageId, boolean canBack) {
        goNextPage(fromPageId, cityPageId, canBack, null, null);
    }

    /**
     * 返回上一页，没有上一页时退出
     */
    public void pageBack() {
        // With one page or none left, going back closes Main instead of leaving an empty
        // container.
        if (history.size() <= 1) {
            main.finish();
            return;
        }
        String current = history.remove(history.size() - 1);
        intents.remove(current);
        manager.destroyActivity(current, true);
        // The previous page is shown again with the intent saved when it was opened.
        String previous = history.get(history.size() - 1);
        show(previous, intents.get(previous));
    }

    private void show(String pageId, Intent intent) {
        Window window = manager.startActivity(pageId, intent);
        View view = window.getDecorView();
        // Clearing first keeps exactly one page view in the container.
        main.linearLayoutMain.removeAllViews();
        main.linearLayoutMain.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
