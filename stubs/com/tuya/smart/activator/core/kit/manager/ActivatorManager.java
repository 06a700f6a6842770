/*
 * Stands in for the pairing SDK's device side of cellular (GPRS, NB) and Bluetooth QR-code activation, which can't
 * be had: no radio and no such device is here, so no device answers the scanned code, and the activation fails
 * once the builder's search time (seconds) has passed, as a real search with no device does.
 */
package com.tuya.smart.activator.core.kit.manager;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean;

import unnamed.ActivatorBuilder;

public class ActivatorManager {
    private static final ActivatorManager INSTANCE = new ActivatorManager();

    public static ActivatorManager getInstance() {
        return INSTANCE;
    }

    public void createThingActivatorDevice(ActivatorBuilder builder) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            TyDeviceActiveErrorBean error = new TyDeviceActiveErrorBean();
            error.setErrCode("TIMEOUT");
            error.setErrMsg("No device answered " + builder.getActivatorModel() + " activation");
            builder.getListener().onActiveError(error);
        }, builder.getScanDeviceTimeOut() * 1000);
    }
}
