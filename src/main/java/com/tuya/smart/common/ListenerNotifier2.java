/*
 * Runnable that delivers one MQTT protocol payload to each listener in the list, wrapping the
 * device id and bytes in a fresh DeviceProtocolResult per listener.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.List;

import unnamed.DeviceProtocolResult;

public class ListenerNotifier2 implements Runnable {
    public final List listeners;
    public final String deviceId;
    public final byte[] data;


    public ListenerNotifier2(MqttDispatchHost outerInstance, List listeners,
                             String deviceId, byte[] data) {
        this.listeners = listeners;
        this.deviceId = deviceId;
        this.data = data;
    }

    @Override
    public void run() {
        // A null or empty list sends nothing; each element must be an IDeviceMqttProtocolListener.
        if (listeners != null && !listeners.isEmpty()) {
            for (IDeviceMqttProtocolListener listener : (List<IDeviceMqttProtocolListener>) listeners) {
                listener.onResult(new DeviceProtocolResult(deviceId, data));
            }
        }
    }
}
