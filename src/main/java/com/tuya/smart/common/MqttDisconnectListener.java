/*
 * Logs whether an MQTT disconnect succeeded or failed under the "MqttModel" tag. The constructor's
 * context is not kept, and neither outcome changes any state.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.mqttclient.mqttv3.IMqttActionListener;
import com.tuya.smart.mqttclient.mqttv3.IMqttToken;

public class MqttDisconnectListener implements IMqttActionListener {

    public MqttDisconnectListener(MqttContext context) {
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        L.mqtt("MqttModel", "disconnect success");
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // Only the fact of failure is logged; the exception is not.
        L.mqtt("MqttModel", "disconnect failure");
    }
}
