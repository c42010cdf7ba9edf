/*
 * Stand-in for the Baidu Map SDK's OnGetPoiSearchResultListener (com.baidu.mapapi.search.poi), which no registry here
 * serves: receives a place search's result. Only the member the app implements.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
