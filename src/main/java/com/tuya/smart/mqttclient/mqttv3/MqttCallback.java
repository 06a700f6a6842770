package com.tuya.smart.mqttclient.mqttv3;

/** The MQTT client's callback that the connection holder keeps (no member called yet). */
public interface MqttCallback {
}
