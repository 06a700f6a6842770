/*
 * Keeps an MQTT response-parse listener under the DomainListMarker type; the ApiContext argument
 * is accepted but not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.mqtt.MqttMessageRespParseListener;

public class MqttParseCallbackWrapper implements DomainListMarker {

    public final MqttMessageRespParseListener listener;

    public MqttParseCallbackWrapper(ApiContext context, MqttMessageRespParseListener l) {
        listener = l;
    }
}
