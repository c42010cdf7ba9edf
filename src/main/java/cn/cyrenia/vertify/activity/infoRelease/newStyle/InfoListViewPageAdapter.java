/*
 * Supplies one InfoCategoryListFragment per category to a ViewPager. getItem builds each fragment
 * from its category and from settings held by the adapter, writes them into the fragment's
 * argument bundle, and hands it the current data-load listener. setPrimaryItem records which
 * fragment is showing, so callers can reach it through getCurrentFragment. setSearchType and
 * setOnRecycleFragmentDataLoadFinish change fields that are read only inside getItem, so they
 * affect fragments created afterwards, not ones the pager already holds.
 */
package cn.cyrenia.vertify.activity.infoRelease.newStyle;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

/**
 * 信息发布分类的ViewPager适配器：每个分类一页InfoCategoryListFragment
 */
public class InfoListViewPageAdapter extends FragmentPagerAdapter {

    private List<InfoListBaseVo> categoryList;
    private String sourceId;
    private boolean needScroll;
    private boolean needLoadMore;
    private int listType;
    private String searchType;
    /**
     * The fragment last reported as primary by setPrimaryItem; null until the pager first reports
     * one.
     */
    private InfoCategoryListFragment currentFragment;
    private InfoCategoryListFragment.OnRecycleFragmentDataLoadFinish dataLoadListener;

    /**
     * @param categoryList 分类，每个分类一页
     * @param sourceId     信息来源id
     * @param needScroll   列表是否自己滚动
     * @param needLoadMore 列表滚到底部时是否自动加载更多
     * @param listType     InfoCategoryListFragment.LIST_TYPE_MAIN / LIST_TYPE_RECOM
     * @param searchType   搜索类型
     */
    public InfoListViewPageAdapter(FragmentManager fm, Context context, List<InfoListBaseVo> categoryList, String sourceId,
                                   boolean needScroll, boolean needLoadMore, int listType, String searchType) {
        super(fm);
        this.categoryList = categoryList;
        this.sourceId = sourceId;
        this.needScroll = needScroll;
        this.needLoadMore = needLoadMore;
        this.listType = listType;
        this.searchType = searchType;
    }

    @Override
    public Fragment getItem(int position) {
        InfoListBaseVo category = categoryList.get(position);
        InfoCategoryListFragment fragment = (InfoCategoryListFragment) InfoCategoryListFragment.newInstance();
        // Assumes newInstance attached an arguments Bundle; every setting below is written into
        // that bundle.
        Bundle args = fragment.getArguments();
        args.putString("sourceId", sourceId);
        args.putString("categoryAppSubId", category.getCategoryAppSubId());
        args.putString("categoryId", category.getId());
        args.putString("searchType", searchType);
        args.putBoolean("needScroll", needScroll);
        args.putBoolean("needLoadMore", needLoadMore);
        args.putInt("listType", listType);
        // Passes the listener as it stands at this moment, so it must be set before the pager
        // first requests pages or those fragments receive null.
        fragment.setOnRecycleFragmentDataLoadFinish(dataLoadListener);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null category list gives zero pages instead of failing.
        return categoryList == null ? 0 : categoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Has no null check because the pager asks only for positions below getCount, which is 0
        // when the list is null.
        return categoryList.get(position).getName();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this each time the shown page settles. The object is the fragment
        // getItem returned for that position, so the cast holds.
        currentFragment = (InfoCategoryListFragment) object;
    }

    public InfoCategoryListFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 切换类型后新建的页面按此类型加载
     */
    public void setSearchType(String searchType) {
        // Only fragments created by a later getItem call pick up the new value.
        this.searchType = searchType;
    }

    public void setOnRecycleFragmentDataLoadFinish(InfoCategoryListFragment.OnRecycleFragmentDataLoadFinish dataLoadListener) {
        this.dataLoadListener = dataLoadListener;
    }
}
