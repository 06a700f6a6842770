/*
 * Starts or stops listening for alarm notices on the MQTT retain channel as user events report
 * login or logout. The listener only handles protocol 851 messages whose data object has reqType
 * "communityAlarmNotice" and a cloudParams object. From such a message it builds a
 * "house_security_alarm" route request with eight string fields and routes it. route itself does
 * nothing.
 */
package com.tuya.smart.community.house.security;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import unnamed.AppContextProvider;
import unnamed.BaseRouteHandler;
import unnamed.RouteRequest;
import unnamed.Router;

public class CommunityHouseSecurityAlarmMsgApp extends BaseRouteHandler {
    /**
     * This listener is static, so every instance of this handler registers and unregisters the
     * same object.
     */
    static ITuyaMqttRetainChannelListener retainChannelListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean mqttMessageBean) {
            // Every other protocol on the shared channel is ignored here.
            if (mqttMessageBean.getProtocol() != 851) {
                return;
            }
            JSONObject mqttData = mqttMessageBean.getData();
            if (mqttData == null) {
                return;
            }
            // Any exception from reading the payload or from routing is printed and dropped, so
            // one malformed message ends only its own handling.
            try {
                handleAlarmNotice(mqttData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void handleAlarmNotice(JSONObject mqttData) {
            if (!mqttData.containsKey("data")) return;
            // If "data" is present but holds null, the containsKey call below throws, and the
            // catch in the caller absorbs it.
            JSONObject jsonObject = mqttData.getJSONObject("data");
            if (!jsonObject.containsKey("reqType") || !TextUtils.equals("communityAlarmNotice", jsonObject.getString("reqType"))) {
                return;
            }
            if (!jsonObject.containsKey("cloudParams")) return;
            JSONObject cloudParams = jsonObject.getJSONObject("cloudParams");
            RouteRequest request = new RouteRequest(AppContextProvider.getContext(), "house_security_alarm");
            // A key missing from cloudParams becomes an empty string, so the receiver always finds
            // all eight keys.
            request.putString("projectId", cloudParams.containsKey("projectId") ? cloudParams.getString("projectId") : "");
            request.putString("roomId", cloudParams.containsKey("roomId") ? cloudParams.getString("roomId") : "");
            request.putString("homeId", cloudParams.containsKey("homeId") ? cloudParams.getString("homeId") : "");
            request.putString("defenceAreaName", cloudParams.containsKey("defenceAreaName") ? cloudParams.getString("defenceAreaName") : "");
            request.putString("alarmType", cloudParams.containsKey("alarmType") ? cloudParams.getString("alarmType") : "");
            request.putString("deviceName", cloudParams.containsKey("deviceName") ? cloudParams.getString("deviceName") : "");
            request.putString("alarmRecordId", cloudParams.containsKey("alarmRecordId") ? cloudParams.getString("alarmRecordId") : "");
            request.putString("toUrl", cloudParams.containsKey("toUrl") ? cloudParams.getString("toUrl") : "");
            Router.route(request);
        }
    };

    @Override
    public void route(Context context, String s, Bundle bundle, int i) {
    }

    @Override
    public void invokeEvent(String event, Bundle bundle) {
        // Other events are ignored. A bundle without "login" reads as false and unregisters.
        if (TextUtils.equals(event, "global_user_event")) {
            if (bundle.getBoolean("login")) {
                registerRetainChannel();
            } else {
                unregisterRetainChannel();
            }
        }
    }

    private void registerRetainChannel() {
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(retainChannelListener);
    }

    private void unregisterRetainChannel() {
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(retainChannelListener);
    }
}
