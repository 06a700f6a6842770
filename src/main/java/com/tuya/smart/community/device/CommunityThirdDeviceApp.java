/*
 * Listens on the MQTT retain channel while a user is logged in and turns third-party device-add
 * messages into CommunityDeviceEvent posts on the SDK event bus, where
 * CommunityDeviceServiceImpl.onEvent reloads that device group. invokeEvent registers the shared
 * listener on login and unregisters it on logout. The listener keeps only protocol 40 messages and
 * parses them with parseDeviceMsg. It posts only for the types deviceAdd and centralDeviceAdd with
 * a non-empty group id.
 */
package com.tuya.smart.community.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.community.device.api.event.CommunityDeviceEvent;
import com.tuya.smart.community.device.bean.MqttDeviceMsg;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;

import unnamed.BaseRouteHandler;

/**
 * @Description: 第三方设备添加
 */
public class CommunityThirdDeviceApp extends BaseRouteHandler {

    static String logTag = "CommunityThirdDeviceApp";
    /**
     * Kept as one static instance so that the unregister call removes the same object that was
     * registered.
     */
    static ITuyaMqttRetainChannelListener retainChannelListener = new ITuyaMqttRetainChannelListener() {

        @Override
        public void onMessageReceived(MqttMessageBean messageBean) {
            int protocol = messageBean.getProtocol();
            // Messages with any other protocol number are ignored.
            if (protocol == 40) {//第三方设备添加
                MqttDeviceMsg deviceMsg = parseDeviceMsg(messageBean.getData());
                if (deviceMsg == null) {
                    return;
                }
                // Only these two request types trigger a reload; all other types are dropped.
                if (deviceMsg.getType() != null && (deviceMsg.getType().equals("deviceAdd") || deviceMsg.getType().equals("centralDeviceAdd"))) {
                    String dgid = deviceMsg.getDgId();
                    if (!TextUtils.isEmpty(dgid)) {
                        L.d(logTag, "[onMessageReceived] cloudTalkDeviceEvent ");
                        TuyaSdk.getEventBus().post(new CommunityDeviceEvent(dgid));
                    }
                }
            }
        }
    };

    @Override
    public void route(Context context, String linkUrl, Bundle bundle, int requestCode) {


    }

    @Override
    public void invokeEvent(String eventName, Bundle bundle) {
        // Events other than global_user_event are ignored, and a missing login flag reads as
        // false, so it unregisters.
        if (TextUtils.equals(eventName, "global_user_event")) {
            if (bundle.getBoolean("login")) {
                registerRetainListener();
            } else {//退出了注销通道
                unregisterRetainListener();
            }
        }
    }

    /**
     * 注册 MQTT retain 通道监听器
     */
    private void registerRetainListener() {
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(retainChannelListener);
    }

    /**
     * 注销 MQTT retain 通道监听器
     */
    private void unregisterRetainListener() {
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(retainChannelListener);
    }

    /**
     * Walks the shape {"data": {"reqType": ..., "cloudParams": {"dgId": ...}}} and returns null
     * when any level or key is missing; for example, {"data":{"reqType":"deviceAdd"}} yields null
     * because cloudParams is absent.
     */
    private static MqttDeviceMsg parseDeviceMsg(JSONObject jsonObject) {
        if (jsonObject!=null && jsonObject.containsKey("data")){
            JSONObject data=jsonObject.getJSONObject("data");
            if (data!=null && data.containsKey("reqType")){
                String type=data.getString("reqType");
                if(type!=null){
                    JSONObject cloudParams =data.getJSONObject("cloudParams");
                    if (cloudParams!=null && cloudParams.containsKey("dgId")){
                        String dgid=cloudParams.getString("dgId");
                        return new MqttDeviceMsg(type,dgid);
                    }
                }
            }
        }
        return null;
    }
}
