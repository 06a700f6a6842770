package com.tuya.smart.sdk.api;

/** The user's geofences kept by the cloud (scene conditions on entering or leaving a place), and reporting a pass. */
public interface ITuyaGeoFence {
    void batchRegisterGeoFenceFromRemote(OnTuyaGeoFencesListener listener);

    void report(String fenceId, String action);
}
