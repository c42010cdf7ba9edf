/*
 * One city or area in the city switch page: ids, names, the city's home page id and the next-page
 * type strings.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 切换城市页面中的城市（或区域）
 */
public class Dyn3013Vo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cityId;//城市代码
    private String areaId;//区域id，城市时为空
    private String cityName;
    private String areaName;
    /**
     * Together with nPageType and nPageModuleType this fits PageGroup.goNextPage's target id and
     * type parameters.
     */
    private String homePageId;//该城市的首页id
    private String nPageType;
    private String nPageModuleType;

    public String getCityId() {
        return cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getHomePageId() {
        return homePageId;
    }

    public String getnPageType() {
        return nPageType;
    }

    public String getnPageModuleType() {
        return nPageModuleType;
    }
}
