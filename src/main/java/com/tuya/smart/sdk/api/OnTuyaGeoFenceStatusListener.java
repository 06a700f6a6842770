package com.tuya.smart.sdk.api;

/**
 * The end of a geofence add or remove: one of the two is called.
 */
public interface OnTuyaGeoFenceStatusListener {
    void onSuccess();

    void onFail(Exception e);
}
