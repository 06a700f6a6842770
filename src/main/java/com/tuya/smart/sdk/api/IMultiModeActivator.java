package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.MultiModeActivatorBean;

/** The SDK's multi-mode pairing: a device reached over BLE first, paired into the bean's home. */
public interface IMultiModeActivator {
    /** Pairs the device over BLE alone, with the bean's token. */
    void startBleActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);

    /** Pairs the device (a sub-device) the bean names. */
    void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);

    /** Stops the pairing of the device of the unique id. */
    void stopActivator(String uniqueId);
}
