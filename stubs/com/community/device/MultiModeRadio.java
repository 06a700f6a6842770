/*
 * Stands in for the BLE radio of the SDK's multi-mode pairing, which can't be had: the phone reaching a found device
 * over BLE and handing it the home's token. No BLE radio is here, so no device is ever reached: a pairing waits out
 * its time limit and then fails as timed out; a stopped one reports nothing.
 */
package com.community.device;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.sdk.api.IMultiModeActivator;
import com.tuya.smart.sdk.api.IMultiModeActivatorListener;
import com.tuya.smart.sdk.bean.MultiModeActivatorBean;

import java.util.HashMap;
import java.util.Map;

public class MultiModeRadio implements IMultiModeActivator {
    /** The failure state of a pairing whose device was not reached in its time. */
    public static final int TIMEOUT = 1;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<String, Runnable> RUNNING = new HashMap<>();

    @Override
    public void startBleActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
        startActivator(bean, listener);
    }

    @Override
    public void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
        Runnable timeout = () -> {
            RUNNING.remove(bean.uuid);
            listener.onFailure(TIMEOUT, "device " + bean.uuid + " not reached over BLE", null);
        };
        RUNNING.put(bean.uuid, timeout);
        HANDLER.postDelayed(timeout, bean.timeout);
    }

    @Override
    public void stopActivator(String uniqueId) {
        Runnable timeout = RUNNING.remove(uniqueId);
        if (timeout != null) {
            HANDLER.removeCallbacks(timeout);
        }
    }
}
