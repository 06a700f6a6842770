/*
 * Sends the camera a request for its visible networks through the shared MQTT sender. Every
 * channel message that looks like a reply goes to the presenter whole and unparsed. A later
 * request through WiFiSwitchManager replaces this listener, and onDestroy drops it.
 */
package com.tuya.smart.camera.wifiswitch.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.wifiswitch.manager.WiFiSwitchManager;
import com.tuya.smart.camera.wifiswitch.utils.WifiSwitchUtils;

/**
 * Asks the camera for the Wi-Fi networks it sees; each reply goes to the presenter as 101.
 */
public class WifiSwitchModel extends BaseModel {
    public static final int WIFI_LIST = 101;

    private final String devId;

    public WifiSwitchModel(Context context, SafeHandler handler, String devId) {
        super(context, handler);
        this.devId = devId;
    }

    public void getWifiList(String tId) {
        WiFiSwitchManager.send(devId, WifiSwitchUtils.Companion.parseUpGetListJson(devId, tId), message -> {
            JSONObject reply = WifiReply.of(message);
            if (reply != null) {
                // Passes the raw reply up, so parsing the list is left to the receiver.
                resultSuccess(WIFI_LIST, reply);
            }
        });
    }

    @Override
    public void onDestroy() {
        WiFiSwitchManager.unReceiverMqtt();
    }
}
