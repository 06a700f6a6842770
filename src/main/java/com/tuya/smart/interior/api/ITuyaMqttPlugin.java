package com.tuya.smart.interior.api;

/** The SDK's MQTT module: the connection to the broker. */
public interface ITuyaMqttPlugin {
    ITuyaMqttServer getMqttServerInstance();
}
