package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaGeoFence;

/** The SDK's geofence module: the user's fences kept by the cloud, and reporting a pass. */
public interface ITuyaGeoFencePlugin {
    ITuyaGeoFence getGeoFenceInstance();
}
