/*
 * Runnable that, when run, tells each IDeviceMqttProtocolListener in a shared list about the
 * result for one request and device, passing each listener a new HomeEvent built from the request
 * ID, the device ID and the code 2.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.HomeEvent;

public class MqttResultNotifier implements Runnable {

    public final CopyOnWriteArrayList listeners;

    public final String devId;

    public final long requestId;

    public MqttResultNotifier(MqttDispatchHost host, CopyOnWriteArrayList list, long reqId, String devId) {
        this.listeners = list;
        this.requestId = reqId;
        this.devId = devId;
    }

    @Override
    public void run() {
        // A null or empty list makes this do nothing.
        if(listeners!=null && !listeners.isEmpty()){
            Iterator<IDeviceMqttProtocolListener> iterator = listeners.iterator();
            while (iterator.hasNext()){
                IDeviceMqttProtocolListener l = iterator.next();
                l.onResult(new HomeEvent(requestId, devId, 2));
            }
        }
    }
}
