package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.List;

import unnamed.GroupStatusEvent;

/**
 * Tells each of the group status listeners that a group changed (type 2: its details changed), once the
 * cloud has answered the group that the message named.
 */
public class DeviceListenerHost$GroupResultTask implements Runnable {
    public final List listeners;
    public final Long id;
    public final int type;

    public DeviceListenerHost$GroupResultTask(DeviceListenerHost host, List listeners, long groupId, Long id, int type) {
        this.listeners = listeners;
        this.id = id;
        this.type = type;
    }

    @Override
    public void run() {
        if (listeners != null && !listeners.isEmpty()) {
            for (IDeviceMqttProtocolListener listener : (List<IDeviceMqttProtocolListener>) listeners) {
                listener.onResult(new GroupStatusEvent(id, type));
            }
        }
    }
}
