package com.tuya.smart.beacon.api;

/**
 * The beacon module's set-up and release, under the short names its manager overrides.
 */
public interface ITuyaBeaconBizInit {
    void a();

    void c();
}
