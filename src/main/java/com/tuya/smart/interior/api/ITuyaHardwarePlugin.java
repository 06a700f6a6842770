package com.tuya.smart.interior.api;

import com.tuya.smart.common.HgwEventListener;
import com.tuya.smart.interior.hardware.ITuyaAPConfig;
import com.tuya.smart.interior.hardware.ITuyaEZConfig;

/** The SDK's local network module: control of the devices found on the LAN. */
public interface ITuyaHardwarePlugin {
    HgwEventListener getHardwareInstance();

    /** The EZ pairing: sends the network's name and password to devices waiting to pair. */
    ITuyaEZConfig getEZInstance();

    /** The AP pairing: hands the network's name and password to a device through its own hotspot. */
    ITuyaAPConfig getAPInstance();
}
