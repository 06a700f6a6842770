package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.WifiSignalListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.DeviceMqttListener;

/**
 * A device's Wi-Fi signal query: the device is asked over the MQTT channel, and its answer (a signal message,
 * which the device list hands to its MQTT listeners) goes to the listener.
 */
public class WifiSignalRequester {
    /** The protocol of the messages that ask a device for its Wi-Fi signal. */
    public static final int PROTOCOL_SIGNAL_QUERY = 15;

    public final String devId;
    public final Business business = new Business();
    public final ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    public WifiSignalListener listener;

    public WifiSignalRequester(String devId) {
        this.devId = devId;
    }

    public void requestSignal(WifiSignalListener signalListener) {
        listener = signalListener;
        if (DeviceManager.getInstance().getDev(devId) == null) {
            signalListener.onError("11002", "device is removed");
            return;
        }
        devicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(DeviceMqttListener.class, this);
        Map<String, Object> data = new HashMap<>();
        data.put("devId", devId);
        devicePlugin.getMqttChannelInstance().sendDeviceMqttMessage(devId, data, PROTOCOL_SIGNAL_QUERY, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                WifiSignalListener current = listener;
                if (current != null) {
                    current.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** The device's answer. */
    public void onResult(DeviceMqttListener answer) {
        WifiSignalListener current = listener;
        if (current != null && devId.equals(answer.getDevId())) {
            current.onSignalValueFind(answer.getSignal());
        }
    }
}
