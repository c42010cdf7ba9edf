/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry here serves:
 * a data type holding a located address, with only the members the app reads.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;//没有可用的位置
    public static final int TypeNetWorkLocation = 161;

    private String street;
    private String addrStr;
    private String district;
    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    String cityCode;
    String adCode;

    /**
     * Always null here, since setAddress never sets it, unlike the SDK's resolved address.
     */
    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getDistrict() {
        return district;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    void setAddress(String addrStr, String district) {
        this.addrStr = addrStr;
        this.district = district;
    }
}
