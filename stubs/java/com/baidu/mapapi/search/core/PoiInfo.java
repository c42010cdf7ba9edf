/*
 * Stand-in for the Baidu Map SDK's PoiInfo (com.baidu.mapapi.search.core), which no registry here serves:
 * a data type for one POI search result, with only the members the app reads.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
