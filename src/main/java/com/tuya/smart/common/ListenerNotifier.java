/*
 * A Runnable that, when run, gives every MQTT protocol listener in the stored list a freshly
 * created MqttResult; a null or empty list makes it do nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.List;

import unnamed.MqttResult;

public class ListenerNotifier implements Runnable {

    public final List listeners;

    public ListenerNotifier(DeviceListenerHost owner, List listeners) {
        this.listeners = listeners;
    }

    @Override
    public void run() {
        List listeners = this.listeners;
        if (listeners != null && !listeners.isEmpty()) {
            for (IDeviceMqttProtocolListener listener : (List<IDeviceMqttProtocolListener>) this.listeners) {
                // Each listener gets its own MqttResult instance rather than a shared one.
                listener.onResult(new MqttResult());
            }
        }
    }
}
