/*
 * Stand-in for the Baidu Map SDK's PoiCitySearchOption (com.baidu.mapapi.search.poi), which no registry here serves:
 * the city and keyword of a place search. Only the members the app calls.
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
