/*
 * Runnable that delivers one device data-point result to every registered MQTT protocol listener,
 * packaging the device id, code, data points and payload captured at construction.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MqttDpResult;

public class MqttResultDispatcher implements Runnable {

    public final CopyOnWriteArrayList listeners;
    public final Integer code;
    public final String devId;
    public final String dps;
    public final String payload;

    public MqttResultDispatcher(DeviceListenerHost msgSource, CopyOnWriteArrayList listeners, String devId, Integer code, String dps, String payload) {
        this.listeners = listeners;
        this.devId = devId;
        this.code = code;
        this.dps = dps;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // The copy-on-write list's iterator walks a snapshot, so listeners added or removed while
        // this runs do not change this pass.
        final Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final IDeviceMqttProtocolListener listener = (IDeviceMqttProtocolListener) iterator.next();
            // Each listener gets its own result object.
            listener.onResult(new MqttDpResult(devId, code, dps, payload));
        }
    }
}
