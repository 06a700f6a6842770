/*
 * Runnable that delivers one MQTT update to the registered device protocol listeners. For each
 * listener in list order, run builds a new MqttNotifyData from the device id, group id and both
 * lists, then calls that listener's onResult. A null or empty listener list does nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.Iterator;
import java.util.List;

import unnamed.MqttNotifyData;

public class MqttListenerNotifier implements Runnable {
    public final List listeners;
    public final List dataList;
    public final List extraList;
    public final String deviceId;
    public final String groupId;

    public MqttListenerNotifier(MqttDispatchHost host, List listeners, String deviceId, String groupId, List list, List list2) {
        this.listeners = listeners;
        this.deviceId = deviceId;
        this.groupId = groupId;
        this.dataList = list;
        this.extraList = list2;
    }

    @Override
    public void run() {
        if (listeners != null && !listeners.isEmpty()) {
            // The list given to the constructor is iterated directly, so changes made to it before
            // run executes change who is notified.
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                IDeviceMqttProtocolListener listener = (IDeviceMqttProtocolListener)iterator.next();
                listener.onResult(new MqttNotifyData(deviceId, groupId, dataList, extraList));
            }
        }
    }
}
