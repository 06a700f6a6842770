/*
 * Turns an MQTT data-point event into a success call on MqttMessageRespParseListener, tagged with
 * the device id of the source ApiContext.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.interior.mqtt.MqttMessageRespParseListener;

public class MqttDpReceiver implements ProvisioningListener {
    public final ApiContext source;
    public final MqttMessageRespParseListener listener;

    public MqttDpReceiver(ApiContext source, MqttMessageRespParseListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onMqttDpReceived(int type, JSONObject data) {
        // type and data are passed through unchanged.
        listener.onMqttDpReceivedSuccess(source.devId, type, data);
    }
}
