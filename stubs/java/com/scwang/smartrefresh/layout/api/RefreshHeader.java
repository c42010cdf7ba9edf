/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the pull-down header, a
 * type only.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
