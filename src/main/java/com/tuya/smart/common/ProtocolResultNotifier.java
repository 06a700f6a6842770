/*
 * Runnable that hands one MQTT protocol result to every listener in a list, building a separate
 * DeviceMqttResult for each from the stored device id, name, value, code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.Iterator;
import java.util.List;

import unnamed.DeviceMqttResult;

public class ProtocolResultNotifier implements Runnable {
    public final int code;
    public final String message;
    public final List listeners;
    public final String devId;
    public final String devName;
    public final String value;

    public ProtocolResultNotifier(MqttDispatchHost host, List listeners, String devId, String devName, String value, int code, String message) {
        this.listeners = listeners;
        this.devId = devId;
        this.devName = devName;
        this.value = value;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The list must not be null, since isEmpty is called on it directly; an empty list
        // delivers nothing, and every element must be an IDeviceMqttProtocolListener or the cast
        // throws.
        if (!this.listeners.isEmpty()) {
            Iterator i = this.listeners.iterator();

            while (i.hasNext()) {
                IDeviceMqttProtocolListener l = (IDeviceMqttProtocolListener) i.next();
                l.onResult(new DeviceMqttResult(this.devId, this.devName, this.value, this.code, this.message));
            }
        }
    }
}
