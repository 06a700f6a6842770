package com.tuya.smart.mqtt;

/**
 * Receives the MQTT connection's trace output.
 */
public interface MqttTraceHandler {

    void traceDebug(String tag, String message);

    void traceError(String tag, String message);

    void traceException(String tag, String message, Exception exception);
}
