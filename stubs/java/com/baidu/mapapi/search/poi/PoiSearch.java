/*
 * Stand-in for the Baidu Map SDK's PoiSearch (com.baidu.mapapi.search.poi), which no registry here serves: searches
 * a small list of places of its own by keyword (in the name or address) within a city, and posts the matches to the
 * listener on the main thread as the SDK does. Only the members the app calls.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    /** 城市、名称、地址 */
    private static final String[][] PLACES = {
            {"杭州", "武林广场", "杭州市下城区武林广场1号"},
            {"杭州", "西湖文化广场", "杭州市下城区中山北路581号"},
            {"杭州", "杭州东站", "杭州市江干区天城路1号"},
            {"上海", "人民广场", "上海市黄浦区人民大道120号"},
    };

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (String[] place : PLACES) {
            if (place[0].equals(option.city) && (place[1].contains(option.keyword) || place[2].contains(option.keyword))) {
                PoiInfo poi = new PoiInfo();
                poi.name = place[1];
                poi.address = place[2];
                found.add(poi);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(new PoiResult(found));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
