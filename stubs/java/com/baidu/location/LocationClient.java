/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry here serves:
 * start() takes the device's last known location from Android's LocationManager and, when the option asks for the
 * address, resolves it to the nearest place of its own small list (city code, area code, names); the result goes to
 * the listener on the main thread, as the SDK does. No location (or no permission) gives TypeCriteriaException.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
    //城市代码, 区域代码(adCode), 城市, 区, 纬度, 经度
    private static final Object[][] PLACES = {
            {"310100", "310101", "上海市", "黄浦区", 31.2317, 121.4846},
            {"310100", "310115", "上海市", "浦东新区", 31.2215, 121.5447},
            {"110100", "110101", "北京市", "东城区", 39.9288, 116.4163},
            {"440100", "440106", "广州市", "天河区", 23.1247, 113.3612},
            {"330100", "330106", "杭州市", "西湖区", 30.2594, 120.1300},
    };

    private final Context context;
    private LocationClientOption option = new LocationClientOption();
    private BDLocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
        final BDLocation result = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onReceiveLocation(result);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    result.locType = LocationManager.GPS_PROVIDER.equals(provider) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
                    result.latitude = location.getLatitude();
                    result.longitude = location.getLongitude();
                    if (option.isNeedAddress) {
                        resolve(result);
                    }
                    return result;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void resolve(BDLocation result) { //取最近的地点
        Object[] nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Object[] place : PLACES) {
            double dLat = (Double) place[4] - result.latitude;
            double dLng = ((Double) place[5] - result.longitude) * Math.cos(Math.toRadians(result.latitude));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = place;
            }
        }
        result.cityCode = (String) nearest[0];
        result.adCode = (String) nearest[1];
        result.setAddress((String) nearest[2] + nearest[3], (String) nearest[3]);
    }
}
