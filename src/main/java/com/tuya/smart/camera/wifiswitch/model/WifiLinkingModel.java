package com.tuya.smart.camera.wifiswitch.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.wifiswitch.manager.WiFiSwitchManager;
import com.tuya.smart.camera.wifiswitch.utils.WifiSwitchUtils;

/**
 * Tells the camera to join a network; its replies go to the presenter as 103. The tree gives no
 * cipher of the password, so it goes as typed with an empty {@code iv}.
 */
public class WifiLinkingModel extends BaseModel {
    public static final int WIFI_CONNECT = 103;

    private final String devId;

    public WifiLinkingModel(Context context, SafeHandler handler, String devId) {
        super(context, handler);
        this.devId = devId;
    }

    public void startLinking(String ssid, String passwd, String tId) {
        WiFiSwitchManager.send(devId, WifiSwitchUtils.Companion.parseUpConnectWifi(devId, ssid, passwd, tId, ""), message -> {
            JSONObject reply = WifiReply.of(message);
            if (reply != null) {
                resultSuccess(WIFI_CONNECT, reply);
            }
        });
    }

    @Override
    public void onDestroy() {
        WiFiSwitchManager.unReceiverMqtt();
    }
}
