/*
 * Adds data loading to the component contract: first load and refresh report completion through
 * the listener set here, and activity results can be forwarded.
 */
package cn.cyrenia.vertify.activity;

import android.content.Intent;

/**
 * 需要加载数据的自定义页面组件
 */
public interface ISelfViewDyn extends ISelfView {

    /**
     * 首次加载数据，结束时回调ILoadDataEndListener(2)
     */
    void initData();

    /**
     * 刷新数据，结束时回调ILoadDataEndListener(3)
     */
    void onRefresh();

    /**
     * 是否使用缓存
     */
    boolean isCache();

    void setLoadendListener(ILoadDataEndListener loadEndListener);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
