/*
 * Connects the urgent-help module to app routing and to real-time alerts. A login event registers
 * one static listener on the MQTT retain channel, and a logout event removes it. The listener
 * keeps only protocol-852 messages whose nested data has reqType community_urgent_help. It copies
 * their cloudParams into a request for the alarm route path and sends it through Router. route()
 * handles that path by showing a notification, but only when a live top activity exists, and it
 * handles the main path by opening UrgentHelpMainActivity.
 */
package com.tuya.community.urgenthelp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.urgenthelp.view.activity.UrgentHelpMainActivity;
import com.tuya.community.urgenthelp.view.api.view.IUrgentHelpNotificationManager;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import unnamed.ActivityNavigator;
import unnamed.ActivityStack;
import unnamed.AppContextProvider;
import unnamed.ModuleApp;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UrgentHelpNotificationManagerImpl;

public class CommunityUrgentHelpApp extends ModuleApp {

    /**
     * Static, so registering and unregistering always refer to the same listener object, whichever
     * instance receives the login events.
     */
    static ITuyaMqttRetainChannelListener mqttListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean mqttMessageBean) {
            // Messages on other protocols share this channel and are ignored.
            if (mqttMessageBean.getProtocol()!= 852){
                return;
            }
            //处理topic852的消息
            JSONObject data = mqttMessageBean.getData();
            if (data == null){
                return;
            }

            // A malformed payload, such as a non-object value under data, throws here. It is
            // caught and printed so the listener keeps receiving messages.
            try {
                handleData(data);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        private void handleData(JSONObject data) {
            if (!data.containsKey("data")){
                return;
            }
            JSONObject dataObject = data.getJSONObject("data");
            if (!dataObject.containsKey("reqType")){
                return;
            }
            String reqType = dataObject.getString("reqType");
            if (!"community_urgent_help".equals(reqType)){
                return;
            }
            if (!dataObject.containsKey("cloudParams")){
                return;
            }
            JSONObject cloudParams = dataObject.getJSONObject("cloudParams");

            RouteRequest routeRequest = new RouteRequest(AppContextProvider.getContext(),"community_urgent_help_alarm");
            // Each missing key becomes an empty string, except askType, which defaults to "1". For
            // example, cloudParams containing only projectId p1 produces project_id p1, askType 1
            // and empty values for the rest.
            routeRequest.putParam("project_id",cloudParams.containsKey("projectId") ? cloudParams.getString("projectId") : "");
            routeRequest.putParam("room_id",cloudParams.containsKey("roomId") ? cloudParams.getString("roomId") : "");
            routeRequest.putParam("homeId",cloudParams.containsKey("homeId") ? cloudParams.getString("homeId") : "");
            routeRequest.putParam("deviceName",cloudParams.containsKey("deviceName") ? cloudParams.getString("deviceName") : "");
            routeRequest.putParam("uid",cloudParams.containsKey("tuyaUid") ? cloudParams.getString("tuyaUid") : "");
            routeRequest.putParam("askType",cloudParams.containsKey("askType") ? cloudParams.getString("askType") : "1");
            routeRequest.putParam("showUserType",cloudParams.containsKey("showUserType") ? cloudParams.getString("showUserType") : "");
            routeRequest.putParam("toUrl",cloudParams.containsKey("toUrl") ? cloudParams.getString("toUrl") : "");
            Router.dispatch(routeRequest);
        }
    };

    @Override
    public void route(Context currentActivity, String routePath, Bundle bundle, int requestCode) {
        switch (routePath) {
            case "community_urgent_help":
                Intent intent = new Intent(currentActivity, UrgentHelpMainActivity.class);
                // If UrgentHelpMainActivity is already in the task, the activities above it are
                // cleared instead of another copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                ActivityNavigator.navigate((Activity) currentActivity, intent, 0, false);
                break;
            case "community_urgent_help_alarm":
                // A null result means there is no usable foreground activity, so the alarm is
                // dropped without a notification.
                IUrgentHelpNotificationManager notificationManager = createNotificationManager();
                if (notificationManager != null){
                    notificationManager.showNotification(currentActivity,bundle);
                }
                break;
        }
    }

    IUrgentHelpNotificationManager createNotificationManager(){
        // Checks both for no top activity and for a top activity that is finishing, since either
        // case leaves nothing to host the notification.
        if (ActivityStack.getTopActivity() == null || ActivityStack.getTopActivity().isFinishing()){
            return null;
        }
        return new UrgentHelpNotificationManagerImpl();
    }

    @Override
    public void invokeEvent(String type, Bundle bundle) {
        if (TextUtils.equals(type,"global_user_event")){
            // getBoolean returns false when the key is absent, so an event without a login flag
            // unregisters the listener.
            boolean login = bundle.getBoolean("login");
            if (login){
                registerMqttListener();
            } else {
                unregisterMqttListener();
            }
        }
    }

    private void registerMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttListener);
    }
    private void unregisterMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttListener);
    }


}
