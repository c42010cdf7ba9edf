/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry here serves:
 * a data type holding a located address, with only the members the app reads.
 */
package com.baidu.location;

public class BDLocation {
    private String street;
    private String addrStr;
    private String district;

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getDistrict() {
        return district;
    }
}
