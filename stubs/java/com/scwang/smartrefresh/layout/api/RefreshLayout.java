/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which no registry here
 * serves: the refresh layout as its listeners see it, with only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the loading state now. */
    RefreshLayout finishLoadMore();

    /** Ends the loading state after the delay (ms). */
    RefreshLayout finishLoadMore(int delayed);
}
