package com.tuya.smart.common;

/**
 * The business requests of the OTA run: the OTA requests' host, whose answer interface {@link OtaHost.ResultCallback}
 * their listeners take.
 */
public class BusinessCallbacks extends OtaHost {
}
