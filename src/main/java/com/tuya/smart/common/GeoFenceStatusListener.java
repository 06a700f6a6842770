/*
 * Logs the outcome of registering one geofence, using the geofence id from the given location and
 * a transition label; it takes no other action on success or failure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.ITuyaGeoFenceOperate;
import com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener;
import com.tuya.smart.sdk.bean.LocationInfo;

/**
 * GeoFenceStatusListener - 添加地理围栏的结果回调
 *
 * 在 onFail / onSuccess 中按 transition 决定 " enter" / " exit" 文案输出日志
 */
public class GeoFenceStatusListener implements OnTuyaGeoFenceStatusListener {

    public final LocationInfo location;
    public final int transition;

    public GeoFenceStatusListener(ITuyaGeoFenceOperate operate, LocationInfo location, int transition) {
        this.location = location;
        this.transition = transition;
    }

    @Override
    public void onFail(Exception e) {
        // Only transition 1 reads as " enter" and any other value reads as " exit", so id "home"
        // with transition 2 logs "home exit add GeoFence Fail".
        L.d("GoogleGeoFenceOperate",
                location.getGeoFenceId()
                        + (transition == 1 ? " enter" : " exit")
                        + " add GeoFence Fail");
    }

    @Override
    public void onSuccess() {
        L.d("GoogleGeoFenceOperate",
                location.getGeoFenceId()
                        + (transition == 1 ? " enter" : " exit")
                        + " add GeoFence success");
    }
}
