/*
 * Holds the MQTT response parse listener as a message repeat filter; the listener is fixed at
 * construction.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.mqtt.MqttMessageRespParseListener;

public class MessageRepeatChecker implements MessageRepeatFilter {

    public final MqttMessageRespParseListener listener;

    public MessageRepeatChecker(ApiContext api, MqttMessageRespParseListener listener) {
        this.listener = listener;
    }
}
