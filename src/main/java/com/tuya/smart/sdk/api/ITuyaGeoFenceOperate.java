package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.LocationInfo;
import com.tuya.smart.sdk.bean.TuyaGeoFence;

import java.util.List;

/** The phone's side of the geofences: watching each place for an entry (type 1) or an exit (type 2). */
public interface ITuyaGeoFenceOperate {
    void addAllGeoFence(List<TuyaGeoFence> geoFences);

    void addGeoFence(int type, LocationInfo info, OnTuyaGeoFenceStatusListener listener);

    void removeAllGeoFence(OnTuyaGeoFenceStatusListener listener);

    void removeGeoFence(String geoFenceId, OnTuyaGeoFenceStatusListener listener);
}
