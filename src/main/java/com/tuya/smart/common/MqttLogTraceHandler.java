/*
 * Routes MQTT trace output to logger L: debug goes to L.d, and errors and exceptions go to L.e.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.mqtt.MqttTraceHandler;

public class MqttLogTraceHandler implements MqttTraceHandler {

    public MqttLogTraceHandler(MqttTraceHost mqttTraceHost2) {
    }

    public void traceDebug(String tag, String message) {
        L.d(tag, message);
    }

    public void traceError(String tag, String message) {
        L.e(tag, message);
    }

    public void traceException(String tag, String message, Exception exception) {
        L.e(tag, message);
        // The exception is not passed to L.e, so its stack trace goes only to standard error.
        exception.printStackTrace();
    }
}
