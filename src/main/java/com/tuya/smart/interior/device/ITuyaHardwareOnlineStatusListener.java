package com.tuya.smart.interior.device;

import com.tuya.smart.android.hardware.bean.HgwBean;

/** Hears a gateway on the local network come on or go off line. */
public interface ITuyaHardwareOnlineStatusListener {
    void onDeviceOnlineStatusUpdate(HgwBean gateway, boolean online);
}
