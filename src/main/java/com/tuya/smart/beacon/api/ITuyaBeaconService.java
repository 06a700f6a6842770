package com.tuya.smart.beacon.api;

/**
 * The beacon module's service, under the short names its manager calls.
 */
public interface ITuyaBeaconService {
    void b();

    void c();
}
