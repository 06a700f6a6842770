/*
 * Sends the camera a Wi-Fi info request through the shared MQTT sender. For each channel message
 * that parses as a reply and yields a network, it hands that network to the presenter. The
 * listener stays registered until unReceiverMqtt or onDestroy removes it, or until another request
 * through WiFiSwitchManager replaces it.
 */
package com.tuya.smart.camera.wifiswitch.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.wifiswitch.bean.WifiValueBean;
import com.tuya.smart.camera.wifiswitch.manager.WiFiSwitchManager;
import com.tuya.smart.camera.wifiswitch.utils.WifiSwitchUtils;

/**
 * Asks the camera for the network it is on; the network goes to the presenter as 100.
 */
public class DeviceMessageModel extends BaseModel {
    public static final int WIFI_INFO = 100;

    private final String devId;

    public DeviceMessageModel(Context context, SafeHandler handler, String devId) {
        super(context, handler);
        this.devId = devId;
    }

    public void getWifiValue(String tId) {
        WiFiSwitchManager.send(devId, WifiSwitchUtils.Companion.parseUpWifiInfo(devId, tId), message -> {
            JSONObject reply = WifiReply.of(message);
            // A message that is not a reply, or a reply from which no network parses, is dropped,
            // and the presenter hears nothing for it.
            WifiValueBean bean = reply == null ? null : WifiSwitchUtils.Companion.parseLoadWifiInfo(reply);
            if (bean != null) {
                resultSuccess(WIFI_INFO, bean);
            }
        });
    }

    public void unReceiverMqtt() {
        WiFiSwitchManager.unReceiverMqtt();
    }

    @Override
    public void onDestroy() {
        unReceiverMqtt();
    }
}
