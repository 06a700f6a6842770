package com.tuya.smart.common;

/** The MQTT connection's parameters that the connection holder keeps (no member read yet). */
public class MqttConnectParams {
}
