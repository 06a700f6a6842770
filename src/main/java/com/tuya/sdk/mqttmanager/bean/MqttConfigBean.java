package com.tuya.sdk.mqttmanager.bean;

/** The MQTT connection's configuration that the connection holder keeps (no member read yet). */
public class MqttConfigBean {
}
