/*
 * Stand-in for the Baidu Map SDK's PoiResult (com.baidu.mapapi.search.poi), which no registry here serves:
 * the places a search found. Only the members the app calls.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
