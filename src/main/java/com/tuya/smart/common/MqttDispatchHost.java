package com.tuya.smart.common;

/**
 * The MQTT protocol dispatcher that its result notifiers and device callbacks are made for.
 */
public class MqttDispatchHost {
}
