/*
 * Carries one message's type, device id, JSON payload and secure flag so it can run on another
 * thread, where run hands them unchanged to MqttDispatchHost.dispatchMessage.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;

public class MqttProtocolTask implements Runnable {
    public final int messageType;
    public final String deviceId;
    public final JSONObject payload;
    public final boolean secure;
    public final MqttDispatchHost connection;
    public MqttProtocolTask(MqttDispatchHost connection,
                                 int messageType, String deviceId, JSONObject payload, boolean secure) {
        this.connection = connection;
        this.messageType = messageType;
        this.deviceId = deviceId;
        this.payload = payload;
        this.secure = secure;
    }

    @Override
    public void run() {
        // Logs the current thread's name, showing which thread ran the dispatch.
        L.d("mqtt protocol",Thread.currentThread().getName());
        try {
            // Any Exception from dispatch is caught here, so the worker thread keeps running; the
            // stack trace is printed and nothing is rethrown.
            MqttDispatchHost.dispatchMessage(connection, messageType, deviceId, payload, secure);
        } catch (Exception e) {
            e.printStackTrace();;
        }
    }
}
