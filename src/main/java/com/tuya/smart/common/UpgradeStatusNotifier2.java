/*
 * Runnable that tells each listener in a list that the given device is in the UPDATING upgrade
 * state, building a fresh UpgradeStatusResult for each; a null or empty list delivers nothing, and
 * the host argument is not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.Iterator;
import java.util.List;

import unnamed.UpgradeStatusResult;

public class UpgradeStatusNotifier2 implements Runnable {
    public final List listeners;
    public final String devId;

    public UpgradeStatusNotifier2(MqttDispatchHost host, List listeners, String devId) {
        this.listeners = listeners;
        this.devId = devId;
    }

    @Override
    public void run() {
        if (null != this.listeners && !this.listeners.isEmpty()) {
            Iterator i = this.listeners.iterator();

            while (i.hasNext()) {
                IDeviceMqttProtocolListener l = (IDeviceMqttProtocolListener) i.next();
                l.onResult(new UpgradeStatusResult(this.devId, ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum.UPDATING));
            }
        }
    }
}
