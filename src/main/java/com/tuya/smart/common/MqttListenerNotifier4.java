/*
 * Delivers one MQTT protocol payload for deviceId to every IDeviceMqttProtocolListener in the
 * shared list, each receiving its own DeviceMqttProtocolResult built from the same deviceId and
 * payload.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DeviceMqttProtocolResult;

public class MqttListenerNotifier4 implements Runnable {
    public final CopyOnWriteArrayList listeners;
    public final String deviceId;
    public final List payload;

    public MqttListenerNotifier4(DeviceListenerHost host, CopyOnWriteArrayList listenerList, String deviceId, List payload) {
        this.listeners = listenerList;
        this.deviceId = deviceId;
        this.payload = payload;
    }

    @Override
    public void run() {
        CopyOnWriteArrayList listeners = this.listeners;
        // A null or empty list means nothing is delivered.
        if (listeners != null && !listeners.isEmpty()) {
            // A CopyOnWriteArrayList iterator works on a snapshot, so listeners added or removed
            // during delivery do not change this pass.
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((IDeviceMqttProtocolListener) iterator.next()).onResult(new DeviceMqttProtocolResult(deviceId, payload));
            }
        }
    }
}
