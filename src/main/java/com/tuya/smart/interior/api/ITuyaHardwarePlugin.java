package com.tuya.smart.interior.api;

import com.tuya.smart.common.HgwEventListener;

/** The SDK's local network module: control of the devices found on the LAN. */
public interface ITuyaHardwarePlugin {
    HgwEventListener getHardwareInstance();
}
