/*
 * Builds a page at runtime from a JSON file named after the pageId extra in the app's private
 * resource folder. onCreate reads it once: it sets the background, puts an optional navigation bar
 * above an elastic scroll view, and places each entry of items at absolute positions in a
 * RelativeLayout through FreeViewFactory, scaling x, y, w and h by scaleUnite. Built views are
 * kept in items so lifecycle calls and activity results reach the top view and the items that take
 * them.
 */
package cn.cyrenia.vertify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.base.BasePageItemVo;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.ContainerVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.activity.free.self.CityListView;
import cn.cyrenia.vertify.activity.free.self.SelfContainerView;
import cn.cyrenia.vertify.activity.topmenu.ITopView;
import cn.cyrenia.vertify.activity.topmenu.NavigationSearch;

/**
 * 自定义页面：在Main的页面组中，按页面定义fun_页面id.json创建各组件
 */
public class FreeAct extends AppBaseAct {
    /**
     * Package-visible; handed to the navigation bar and to every item.
     */
    ElasticScrollView scroll;//页面的滚动布局
    /**
     * Navigation bar height in pixels; it stays 0 without a bar and is passed to each item, so it
     * must be set before items are added.
     */
    int topHeight;//顶部导航栏高度

    private FreePageVo pageVo;
    private ITopView topView;
    private final ArrayList<ISelfView> items = new ArrayList<ISelfView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        scroll = new ElasticScrollView(this);
        RelativeLayout contentLayout = new RelativeLayout(this);
        scroll.addView(contentLayout);

        // E.g. pageId 12 reads <resource dir>/fun_12.json; a missing extra gives fun_null.json.
        String pageFile = HQCHApplication.getInstance().getAppPrivateFolderResourceDir() + File.separator + "fun_" + getIntent().getStringExtra("pageId") + ".json";
        String json = SDFileUtils.readFileSD(pageFile);
        // When readFileSD returns null nothing is built and only an empty scroll view is shown.
        if (json != null) {
            // Parsed twice: as a tree for key checks and the items loop, and into FreePageVo for
            // typed fields.
            JsonObject page = JsonParser.parseString(json).getAsJsonObject();
            pageVo = JsonParserUtil.parseJson2Vo(json, FreePageVo.class);
            FunctionPublic.setBackgroundColor(pageVo.getSys_bgColor(), rootLayout);
            if (pageVo.getNavigation() != null) {
                NavigationSearch navigation = new NavigationSearch(this, this, pageVo.getNavigation(), pageVo, scroll);
                topView = navigation;
                // Design height scaled to pixels, e.g. sys_h 88 at scaleUnite 1.5 gives 132.
                topHeight = (int) (pageVo.getNavigation().getSys_h() * YYGYContants.scaleUnite);
                rootLayout.addView(navigation);
            }
            if (page.has("items")) {
                String timeString = String.valueOf(new File(pageFile).lastModified());
                for (JsonElement element : page.getAsJsonArray("items")) {
                    addItem(contentLayout, element, timeString);
                }
            }
            // Checked separately from items, so a page can have both.
            if (page.has("letterArray")) { //切换城市页
                contentLayout.addView(new CityListView(this, pageVo.getSys_pageID(), json), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Added after the navigation bar, so the bar stays fixed above the scrolling content.
        rootLayout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);
    }

    /**
     * 按组件类型创建组件，放到它在页面中的位置
     */
    private void addItem(RelativeLayout contentLayout, JsonElement element, String timeString) {
        // A missing subType passes null to str2int; entries for which the factory returns null are
        // skipped and get no layout.
        int subType = FunctionPublic.str2int(element.getAsJsonObject().has("subType") ? element.getAsJsonObject().get("subType").getAsString() : null);
        ISelfView item = FreeViewFactory.getInstance(subType, this, this, scroll, element, pageVo, timeString, topHeight, 0);
        if (item == null) {
            return;
        }
        BasePageItemVo itemVo = (BasePageItemVo) JsonParserUtil.JsonElement2Obj(element, BasePageItemVo.class);
        float scale = YYGYContants.scaleUnite;
        // Width or height of 0 or less falls back to match parent or wrap content, e.g. sys_w 0
        // fills the full width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                itemVo.getSys_w() > 0 ? (int) (itemVo.getSys_w() * scale) : RelativeLayout.LayoutParams.MATCH_PARENT,
                itemVo.getSys_h() > 0 ? (int) (itemVo.getSys_h() * scale) : RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Design position becomes margins, e.g. sys_x 30 at scaleUnite 2 gives a 60 px left
        // margin.
        params.leftMargin = (int) (itemVo.getSys_x() * scale);
        params.topMargin = (int) (itemVo.getSys_y() * scale);
        contentLayout.addView((View) item, params);
        items.add(item);

        // Containers get data by matching containerId against the page's containerList; every
        // match is applied in order, so with a duplicate id the last one wins.
        if (item instanceof SelfContainerView && pageVo.getContainerList() != null) {
            SelfContainerView containerView = (SelfContainerView) item;
            for (ContainerVo containerVo : pageVo.getContainerList()) {
                if (containerVo.getContainerId() != null && containerVo.getContainerId().equals(containerView.getContainerId())) {
                    containerView.setContainerData(containerVo);
                }
            }
        }
        // initData runs only after the view is added and any container data is set.
        if (item instanceof ISelfViewDyn) {
            ((ISelfViewDyn) item).initData();
        }
    }

    /**
     * 页面内容区高度（不含顶部导航栏）
     */
    public int getMainHeight() {
        // Reads the main activity's layout height, so that activity must exist and be laid out;
        // e.g. 1800 px minus a 132 px bar gives 1668.
        return HQCHApplication.mainActivity.linearLayoutMain.getHeight() - topHeight;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (topView != null) {
            topView.onResume();
        }
        for (ISelfView item : items) {
            // Only items whose isOnMethod returns true get resume, pause and destroy calls.
            if (item.isOnMethod()) {
                item.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (topView != null) {
            topView.onPause();
        }
        for (ISelfView item : items) {
            if (item.isOnMethod()) {
                item.onPause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Top view and items are torn down before super.onDestroy runs.
        if (topView != null) {
            topView.onDestroy();
        }
        for (ISelfView item : items) {
            if (item.isOnMethod()) {
                item.onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to every dynamic item regardless of isOnMethod, so each item has to check
        // requestCode itself.
        if (topView != null) {
            topView.onActivityResult(requestCode, resultCode, data);
        }
        for (ISelfView item : items) {
            if (item instanceof ISelfViewDyn) {
                ((ISelfViewDyn) item).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
