package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.sdk.api.IDevListener;

/**
 * The listener of a device reached through another (its communication device, a gateway): the reports that arrive
 * for the communication device and name this device's node (cid) go to the app's listener as this device's.
 */
public class CommunicationDevListener extends DefaultDevListener {
    public final String subDevId;
    public final String nodeId;

    public CommunicationDevListener(String communicationId, String subDevId, String nodeId, IDevListener listener) {
        super(communicationId, listener);
        this.subDevId = subDevId;
        this.nodeId = nodeId;
    }

    @Override
    public void onMessageReceived(MqttMessageBean message) {
        JSONObject data = message.getData();
        if (message.getProtocol() != PROTOCOL_DP_REPORT || data == null || !devId.equals(data.getString("devId"))
                || nodeId == null || !nodeId.equals(data.getString("cid"))) {
            return;
        }
        JSONObject dps = data.getJSONObject("dps");
        IDevListener devListener = listener;
        if (dps != null && devListener != null) {
            devListener.onDpUpdate(subDevId, dps.toJSONString());
        }
    }
}
