package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IDevListener;

/**
 * A device handle's listener of one device: the data point reports that arrive for it on the MQTT channel go to
 * the app's listener, until onDestroy.
 */
public class DefaultDevListener implements Destroyable, ITuyaMqttRetainChannelListener {
    /** The protocol of the messages that carry a device's data points to the app. */
    public static final int PROTOCOL_DP_REPORT = 4;

    public final String devId;
    public IDevListener listener;
    private final ITuyaMqttChannel channel;

    public DefaultDevListener(String devId, IDevListener listener) {
        this.devId = devId;
        this.listener = listener;
        channel = PluginManager.service(ITuyaDevicePlugin.class).getMqttChannelInstance();
        channel.registerMqttRetainChannelListener(this);
    }

    @Override
    public void onMessageReceived(MqttMessageBean message) {
        JSONObject data = message.getData();
        if (message.getProtocol() != PROTOCOL_DP_REPORT || data == null || !devId.equals(data.getString("devId"))) {
            return;
        }
        JSONObject dps = data.getJSONObject("dps");
        IDevListener devListener = listener;
        if (dps != null && devListener != null) {
            devListener.onDpUpdate(devId, dps.toJSONString());
        }
    }

    @Override
    public void onDestroy() {
        channel.unRegisterMqttRetainChannelListener(this);
        listener = null;
    }
}
