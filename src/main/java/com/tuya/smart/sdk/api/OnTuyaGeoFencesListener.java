package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TuyaGeoFence;

import java.util.ArrayList;

/** The geofences the cloud keeps for the user, or why they could not be had. */
public interface OnTuyaGeoFencesListener {
    void onSuccess(ArrayList<TuyaGeoFence> geoFences);

    void onError(String errorMsg);
}
