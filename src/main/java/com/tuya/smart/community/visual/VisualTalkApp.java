/*
 * Route handler that watches for doorbell messages on the MQTT retain channel, listening only
 * while a user is logged in. invokeEvent registers the static listener on login and unregisters it
 * on logout. The listener accepts protocol-101 messages whose data.reqType is "dc_doorbell".
 * handleDoorbellMessage then reads cloudParams, filters by target address and the cached device,
 * and maps the message type to an action. Those actions are waking the screen and routing to the
 * answer page, posting session SYNC_ANSWER or CLOSE events with a notification update, or posting
 * a VisualTalkMessageHolder. route itself does nothing.
 */
package com.tuya.smart.community.visual;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.visual.bean.VisualTalkMessageType;
import com.tuya.smart.community.visual.bean.VisualTalkSessionInfo;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.ActivityStackUtils;
import unnamed.AppContextProvider;
import unnamed.BaseRouteHandler;
import unnamed.CameraSessionManager;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceManager;
import unnamed.VisualTalkMessageHolder;
import unnamed.VisualTalkNotificationManager;
import unnamed.VisualTalkSession;

public class VisualTalkApp extends BaseRouteHandler {

    /**
     * Log tag for this class.
     */
    static String TAG = "VisualTalkApp";
    /**
     * Set once in the static block below and may be null, so it is checked before wakeUpScreen.
     */
    private static PushCenterService pushCenterService;

    /**
     * Static, so the same listener instance is passed to both register and unregister, whichever
     * handler instance receives the event.
     */
    static ITuyaMqttRetainChannelListener retainChannelListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean mqttMessageBean) {
            // Messages with any other protocol are ignored.
            if (mqttMessageBean.getProtocol() == 101) {
                JSONObject jsonObject = mqttMessageBean.getData();
                // Each missing level (data object, reqType key, null or empty value) ends handling
                // silently.
                if (jsonObject != null && jsonObject.containsKey("data")) {
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    if (dataJson != null && dataJson.containsKey("reqType")) {
                        if (dataJson.getString("reqType") != null) {
                            String reqType = dataJson.getString("reqType");
                            if (TextUtils.isEmpty(reqType)) {
                                return;
                            }
                            if (reqType.equals("dc_doorbell")) {
                                String msgId = mqttMessageBean.getDataId();
                                // Any exception from handling, such as missing cloudParams, is
                                // printed and swallowed, so it does not leave the listener.
                                try {
                                    handleDoorbellMessage(jsonObject, msgId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                }
            }
        }

        // Receives the whole message and checks reqType again before reading cloudParams.
        private void handleDoorbellMessage(JSONObject message, String msgId) {
            JSONObject data = message.getJSONObject("data");
            if (data.containsKey("reqType") && "dc_doorbell".equals(data.getString("reqType"))) {
                JSONObject cloudParams = data.getJSONObject("cloudParams");
                int type = cloudParams.getInteger("type");
                String deviceId = cloudParams.getString("deviceId");
                String sn = cloudParams.getString("sn");
                String targetAddress = cloudParams.getString("targetAddress");
                L.d(TAG, "handleMessage：" + cloudParams.toJSONString());
                // A non-empty target address must equal the current home's space tree id, or the
                // message is dropped. An empty address, or no family service, skips this filter.
                // For example, a target of "t1" while the current home's tree id is "t2" is
                // ignored.
                if (!TextUtils.isEmpty(targetAddress)) {
                    AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
                    if (familyService != null) {
                        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
                        if (!homeBean.getSpaceTreeId().equals(targetAddress)) {
                            return;
                        }
                    }
                }
                // The device must already be in the SDK's local cache; otherwise the message is
                // logged and dropped.
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
                if (deviceBean == null) {
                    L.e(TAG, "cannot find device info");
                    return;
                }
                Application application = AppContextProvider.getApplication();
                // Types with no case below, since there is no default, cause no action.
                VisualTalkMessageType messageType = VisualTalkMessageType.convertByType(type);
                switch (messageType) {
                    case DEVICE_CALL:
                        //门铃呼叫
                        if (CameraSessionManager.getInstance().getFlag()) {
                            return;
                        }
                        // Uses the same keys as the bundle built in VisualTalkRegister, plus
                        // from_mqtt set to true.
                        Bundle bundle = new Bundle();
                        bundle.putString("devId", deviceId);
                        bundle.putString("sn", sn);
                        bundle.putString("targetAddress", targetAddress);
                        bundle.putString("msgId", msgId);
                        bundle.putBoolean("from_mqtt", true);
                        if (pushCenterService != null) {
                            // The screen is woken before routing, when the push service exists.
                            pushCenterService.wakeUpScreen(AppContextProvider.getApplication());
                        }
                        // Routes with the application context, since no activity is available
                        // here.
                        RouteRequest request = new RouteRequest(application, "ROUTER_VISUAL_TALK_READY_ANSWER");
                        request.putExtras(bundle);
                        Router.route(request);
                        break;
                    // These four types share one path: a SYNC_ANSWER session event, then a
                    // notification update for msgId when a top activity exists.
                    case DEVICE_ANSWER:
                    case APP_ANSWER:
                    case DEVICE_HANGUP_TIMEOUT:
                    case DEVICE_HANGUP_PASSIVE:
                        VisualTalkSessionInfo visualTalkSessionInfo = new VisualTalkSessionInfo(deviceId, null, sn, targetAddress);
                        TuyaSdk.getEventBus().post(new VisualTalkSession(VisualTalkSession.SessionAction.SYNC_ANSWER, visualTalkSessionInfo));
                        //消息处理结束，跟新消息状态
                        Activity activity = ActivityStackUtils.getTopActivity();
                        if (activity != null) {
                            VisualTalkNotificationManager.updateApplyNotification(activity, msgId);
                        }
                        break;
                    // Both types post a CLOSE session event and update the notification. They then
                    // post a CALL_TIMEOUT_HANGUP_PASSIVE holder, even when the type was
                    // DEVICE_HANGUP_DRIVE.
                    case DEVICE_HANGUP_DRIVE:
                    case CALL_TIMEOUT_HANGUP_PASSIVE:
                        visualTalkSessionInfo = new VisualTalkSessionInfo(deviceId, null, sn, targetAddress);
                        TuyaSdk.getEventBus().post(new VisualTalkSession(VisualTalkSession.SessionAction.CLOSE, visualTalkSessionInfo));
                        //消息处理结束，跟新消息状态
                        activity = ActivityStackUtils.getTopActivity();
                        if (activity != null) {
                            VisualTalkNotificationManager.updateApplyNotification(activity, msgId);
                        }
                        TuyaSdk.getEventBus().post(new VisualTalkMessageHolder(VisualTalkMessageType.CALL_TIMEOUT_HANGUP_PASSIVE));
                        break;

                    // Each PROPERTY_* type is forwarded as a holder of the same type and has no
                    // other effect.
                    case PROPERTY_DEVICE_ANSWER:
                        TuyaSdk.getEventBus().post(new VisualTalkMessageHolder(VisualTalkMessageType.PROPERTY_DEVICE_ANSWER));
                        break;
                    case PROPERTY_DEVICE_REJECT:
                        TuyaSdk.getEventBus().post(new VisualTalkMessageHolder(VisualTalkMessageType.PROPERTY_DEVICE_REJECT));
                        break;
                    case PROPERTY_DEVICE_HANG_OFF:
                        TuyaSdk.getEventBus().post(new VisualTalkMessageHolder(VisualTalkMessageType.PROPERTY_DEVICE_HANG_OFF));
                        break;
                    case PROPERTY_DEVICE_TALKING:
                        TuyaSdk.getEventBus().post(new VisualTalkMessageHolder(VisualTalkMessageType.PROPERTY_DEVICE_TALKING));
                        break;

                }
            }
        }
    };

    static {
        // Runs once, when the class is loaded.
        pushCenterService = (PushCenterService) AppContextProvider.getInstance().getService(PushCenterService.class.getName());
    }

    /**
     * Navigation requests are ignored; this handler acts only through invokeEvent.
     */
    @Override
    public void route(Context context, String urlPath, Bundle extras, int requestCode) {
    }

    @Override
    public void invokeEvent(String event, Bundle bundle) {
        // Only "global_user_event" is handled. A missing "login" key reads as false and
        // unregisters the listener.
        if (TextUtils.equals(event, "global_user_event")) {
            if (bundle.getBoolean("login")) {
                registerMqttListener();
            } else {
                unregisterMqttListener();
            }
        }
    }

    private void registerMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(retainChannelListener);
    }

    private void unregisterMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(retainChannelListener);
    }

}
