package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The queries of a device's data points: the device (or the node of a device reached through it) is asked over
 * the MQTT channel to report the data points given; its report reaches the device's listeners.
 */
public class TuyaDpController {
    /** The protocol of the messages that ask a device to report data points. */
    public static final int PROTOCOL_DP_QUERY = 8;

    public final String devId;
    public final String nodeId;

    public TuyaDpController(String devId) {
        this(devId, null);
    }

    public TuyaDpController(String devId, String nodeId) {
        this.devId = devId;
        this.nodeId = nodeId;
    }

    public void getDpList(List<String> dpIds, IResultCallback callback) {
        if (DeviceManager.getInstance().getDev(devId) == null) {
            if (callback != null) {
                callback.onError("11002", "device is removed");
            }
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("devId", devId);
        data.put("dpIds", dpIds);
        if (nodeId != null) {
            data.put("cid", nodeId);
        }
        PluginManager.service(ITuyaDevicePlugin.class).getMqttChannelInstance()
                .sendDeviceMqttMessage(devId, data, PROTOCOL_DP_QUERY, callback);
    }
}
