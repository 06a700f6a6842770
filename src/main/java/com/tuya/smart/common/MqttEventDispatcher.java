/*
 * Runnable that fans out one device MQTT message to a list of listeners. Each run builds a new
 * DeviceMqttEvent for each listener from the stored device id, action and payload.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DeviceMqttEvent;

public class MqttEventDispatcher implements Runnable {
    /**
     * Elements are cast to IDeviceMqttProtocolListener during dispatch, so an element of any other
     * type throws ClassCastException. Copy-on-write iteration walks a snapshot, so listeners added
     * or removed during a run are not seen in that pass.
     */
    public final CopyOnWriteArrayList listeners;
    public final String devId;
    public final String action;
    public final String payload;

    public MqttEventDispatcher(DeviceListenerHost host, CopyOnWriteArrayList listeners, String devId, String action, String payload) {
        this.listeners = listeners;
        this.devId = devId;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (listeners != null && !listeners.isEmpty()) {
            for (Object l : listeners) {
                IDeviceMqttProtocolListener listener = (IDeviceMqttProtocolListener) l;
                listener.onResult(new DeviceMqttEvent(devId, action, payload));
            }
        }
    }
}
