package com.tuya.smart.camera.wifiswitch.manager;

import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.Map;

/**
 * The camera's Wi-Fi switch over the device MQTT channel: a request goes to the camera, and the
 * model that sent it hears the channel's messages until it stops listening. The tree gives no
 * protocol number of these requests, so the channel carries them under {@link #PROTOCOL}.
 */
public final class WiFiSwitchManager {
    public static final int PROTOCOL = 64;

    private static ITuyaMqttRetainChannelListener receiver;

    private WiFiSwitchManager() {
    }

    public static synchronized void send(String devId, Map<String, ?> request, ITuyaMqttRetainChannelListener listener) {
        unReceiverMqtt();
        receiver = listener;
        ITuyaMqttChannel channel = TuyaHomeSdk.getMqttChannelInstance();
        channel.registerMqttRetainChannelListener(listener);
        channel.sendDeviceMqttMessage(devId, (Map<String, Object>) request, PROTOCOL, null);
    }

    public static synchronized void unReceiverMqtt() {
        if (receiver != null) {
            TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(receiver);
            receiver = null;
        }
    }
}
