package com.tuya.smart.common;

/**
 * The SDK's MQTT connection model that its disconnect listener is made for.
 */
public class MqttContext {
}
