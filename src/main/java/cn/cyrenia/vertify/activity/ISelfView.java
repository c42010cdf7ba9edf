/*
 * Contract every page component view implements: one-time setup plus resume, pause and destroy
 * hooks the page may call.
 */
package cn.cyrenia.vertify.activity;

/**
 * 自定义页面组件：每个组件都是一个View，由FreeViewFactory创建，随FreeAct的生命周期调用
 */
public interface ISelfView {

    /**
     * 初始化组件
     */
    void init();

    /**
     * 是否需要随页面调用onResume/onPause/onDestroy
     */
    boolean isOnMethod();

    void onResume();

    void onPause();

    void onDestroy();
}
