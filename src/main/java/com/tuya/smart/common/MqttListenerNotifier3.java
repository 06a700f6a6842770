/*
 * A Runnable that delivers one MQTT protocol result to every listener in a list, building a new
 * HomeEvent from the timestamp, device id and protocol type for each listener.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.HomeEvent;

public class MqttListenerNotifier3 implements Runnable {

    public final int protocolType;
    public final CopyOnWriteArrayList listeners;
    public final long timestamp;
    public final String devId;

    public MqttListenerNotifier3(DeviceListenerHost deviceListenerHost, int i, CopyOnWriteArrayList copyOnWriteArrayList2, long j, String str) {
        this.protocolType = i;
        this.listeners = copyOnWriteArrayList2;
        this.timestamp = j;
        this.devId = str;
    }

    public void run() {
        // Protocol type -1 stops delivery, as does a null or empty list; the copy-on-write list
        // lets listeners change during iteration without error.
        if (protocolType != -1 && listeners != null && !listeners.isEmpty()) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((IDeviceMqttProtocolListener) it.next()).onResult(new HomeEvent(timestamp, devId, protocolType));
            }
        }
    }
}
