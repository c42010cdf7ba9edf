/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), which no registry here serves:
 * whether a LocationClient resolves the address (city and area codes and names) of the location.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
