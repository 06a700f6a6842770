/*
 * Runnable that reports one successful MQTT result, carrying the stored sequence and device id, to
 * every listener in the given list.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MqttResultBean;

/**
 * MqttResultNotifier3 - 向每个 IDeviceMqttProtocolListener 回调一次成功结果
 */
public class MqttResultNotifier3 implements Runnable {

    public final CopyOnWriteArrayList listeners;
    public final long sequence;
    public final String devId;

    public MqttResultNotifier3(MqttDispatchHost host, CopyOnWriteArrayList listeners, long sequence, String devId) {
        this.listeners = listeners;
        this.sequence = sequence;
        this.devId = devId;
    }

    @Override
    public void run() {
        CopyOnWriteArrayList listeners = this.listeners;
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Iteration walks a snapshot of the copy-on-write list, so listeners added during the loop
        // are not called, and each listener gets its own MqttResultBean.
        for (IDeviceMqttProtocolListener listener : (CopyOnWriteArrayList<IDeviceMqttProtocolListener>) listeners) {
            MqttResultBean result = new MqttResultBean(this.sequence, this.devId, true);
            listener.onResult(result);
        }
    }
}
