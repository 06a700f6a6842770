package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaGeoFenceOperate;

/** The SDK's geofence module on the phone: the place watching it hands out. */
public interface ITuyaGeoFenceOperatePlugin {
    ITuyaGeoFenceOperate getGeoFenceOperateInstance();
}
