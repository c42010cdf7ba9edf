/*
 * Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location), which no registry here serves:
 * gets the result of a LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
