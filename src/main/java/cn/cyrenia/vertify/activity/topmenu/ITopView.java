/*
 * Declares what a custom page's top navigation bar has to provide: click and load-end listeners,
 * init, and the activity-result and lifecycle callbacks its host forwards to it.
 */
package cn.cyrenia.vertify.activity.topmenu;

import android.content.Intent;

import cn.cyrenia.vertify.activity.ILoadDataEndListener;

/**
 * 自定义页面的顶部导航栏
 */
public interface ITopView {

    void setITopMenuViewClickListener(ITopMenuViewClickListener listener);

    void init();

    void setLoadendListener(ILoadDataEndListener loadEndListener);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume();

    void onPause();

    void onDestroy();
}
