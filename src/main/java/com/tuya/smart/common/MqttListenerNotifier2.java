/*
 * Task that pushes the data of one publish query, serialized to JSON, to each registered MQTT
 * protocol listener when it runs. The dispatch host passed to the constructor is not kept.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.device.bean.PublishQueryBean2_1;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DeviceMqttResult;

public class MqttListenerNotifier2 implements Runnable {
    public final CopyOnWriteArrayList listeners;
    public final PublishQueryBean2_1 queryBean;

    public MqttListenerNotifier2(MqttDispatchHost mqttDispatchHost, CopyOnWriteArrayList copyOnWriteArrayList, PublishQueryBean2_1 publishQueryBean2_1) {
        this.listeners = copyOnWriteArrayList;
        this.queryBean = publishQueryBean2_1;
    }

    @Override
    public void run() {
        // A null or empty list means there is nothing to deliver.
        if (this.listeners != null && !this.listeners.isEmpty()) {
            // The copy-on-write iterator walks a snapshot, so listeners added or removed meanwhile
            // don't disturb this loop.
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((IDeviceMqttProtocolListener) it.next()).onResult(new DeviceMqttResult(JSONObject.toJSONString(this.queryBean.getData())));
            }
        }
    }
}
