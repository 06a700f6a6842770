package com.tuya.smart.common;

/**
 * The MQTT connection owner that its trace handler and payload decoders are made for.
 */
public class MqttTraceHost {
}
