/*
 * Routes community actions to pages and links, and follows login and logout to watch an MQTT
 * retain channel. route maps the four service actions to fixed route paths. Four other actions go
 * to their own targets: visual talk first makes sure the device is cached, and announcement detail
 * checks the stored current project before it opens a URL. Any other action opens as a URL if it
 * starts with "http", or else as a route carrying the project, room and home ids. A static
 * listener, shared by all instances, turns audit-change messages into a HomeCheckStateEventModel
 * on the SDK event bus.
 */
package com.tuya.smart.community.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.home.entity.HomeCheckStateEventModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.BaseRouteHandler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceManager;
import unnamed.ApiHostProvider;
import unnamed.ToastUtils;
import unnamed.PreferenceStore2;

/**
 * Router Dispatcher
 * 路由分发中心
 * 可根据项目需求在这里分发路由
 */
public class CommunityHomeApp extends BaseRouteHandler {

    @Override
    public void route(final Context context, String action, Bundle bundle, int routeType) {

        // 拿到默认参数
        final String projectId = bundle.getString("project_id");
        // The "room_id" value is carried as the building id and is passed on under the same key.
        final String buildingId = bundle.getString("room_id");
        final String homeId = bundle.getString("homeId");

        boolean isH5 = false;
        String path = "";

        // action is used in a string switch, so a null action would throw here.
        switch (action) {
            // These four cases only pick a route path. They fall through to the isH5 branch below,
            // which opens that path.
            case "community_service_door_control":
                isH5 = true;
                path = "smart_door_main";
                break;
            case "community_service_my_car":
                isH5 = true;
                path = "ty_sq_car_info_module_binding_car_list";
                break;
            case "community_service_visitors":
                isH5 = true;
                path = "visitor_generate";
                break;
            case "community_service_camera":
                isH5 = true;
                path = "ROUTER_VISUAL_TALK_DEVICE_LIST";
                break;

            case "community_visual_talk":
                routeVisualTalk(context, bundle);
                return;
            case "community_house_security":
                // The whole incoming bundle is passed on unchanged under a fixed route name.
                RouteRequest routeRequest = new RouteRequest(context, "community_house_security_main");
                routeRequest.putExtras(bundle);
                Router.open(routeRequest);
                return;
            case "community_urgent_help_home":
                RouteRequest requestHelp = new RouteRequest(context, "community_urgent_help");
                requestHelp.putExtras(bundle);
                // The three ids are written again after putExtras, so these values win over any
                // copies in the bundle.
                requestHelp.putString("project_id", projectId);
                requestHelp.putString("room_id", buildingId);
                requestHelp.putString("homeId", homeId);
                Router.open(requestHelp);
                return;
            case "community_property_detail":
                routeAnnouncementDetail(context,bundle);
                return;
            default:
                break;
        }
        if (action.equals("community_visual_talk") || action.equals("community_house_security") || action.equals("community_urgent_help_home") || action.equals("community_property_detail")) {
            return;
        }


        if (isH5) {
            if (!TextUtils.isEmpty(path)) {
                if (path.startsWith("http")) {
                    Router.openUrl(context, path);
                } else {
                    Router.open(new RouteRequest(context, path));
                }
            }
        } else {
            if (action.startsWith("http") || action.startsWith("https")) {
                Router.openUrl(context, action);
            } else {
                // Any action that isn't listed and isn't a link is used as a route name. It gets
                // the three ids but not the rest of the bundle.
                RouteRequest routeRequest = new RouteRequest(context, action);
                routeRequest.putString("project_id", projectId);
                routeRequest.putString("room_id", buildingId);
                routeRequest.putString("homeId", homeId);
                Router.open(routeRequest);
            }
        }
    }

    /**
     * Opens the visual talk page for the "devId" in the bundle, but only once the SDK knows that
     * device. If the device isn't cached, the current home is refreshed and the lookup is tried
     * again. The page opens only if the device is found then.
     */
    private void routeVisualTalk(final Context context, final Bundle bundle) {
        final String devId = bundle.getString("devId");
        L.d("CommunityHomeApp", "[routeVisualTalk] ==" + devId);
        DeviceBean mDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mDeviceBean == null) {
            // 如果缓存中没有数据，先缓存当前家庭里面的数据，然后在去查找当前的数据
            AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
            // With no family service registered, the device lookup can't be retried, so nothing
            // opens.
            if (familyService != null) {
                familyService.refreshCurrentHome(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        L.d("CommunityHomeApp", "onSuccess " + bean.getName());
                        // The device is looked up again after the refresh, because the home data
                        // is reloaded then. If it is still missing, the request ends without a
                        // page or a log line.
                        DeviceBean mDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                        if (mDeviceBean != null) {
                            L.d("CommunityHomeApp", "mDeviceBean = " + mDeviceBean.getName());
                            RouteRequest request = new RouteRequest(context, "VISUAL_TALK_BY_PUSH");
                            request.putExtras(bundle);
                            Router.open(request);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        L.e("CommunityHomeApp", errorMsg);
                    }
                }, false);
            }
        } else {
            L.d("CommunityHomeApp", "mDeviceBean = " + mDeviceBean.getName());
            RouteRequest request = new RouteRequest(context, "VISUAL_TALK_BY_PUSH");
            request.putExtras(bundle);
            Router.open(request);
        }
    }

    /**
     * Builds the announcement detail URL from "id" and "projectId". These keys differ from the
     * "project_id" key that route reads. The URL opens only if the project matches the stored
     * current project.
     */
    private void routeAnnouncementDetail(Context context,Bundle bundle){
        String id= bundle.getString("id");
        String projectId= bundle.getString("projectId");
        PreferenceStore2 preferenceStore2=new PreferenceStore2(context,"communityRoomInfo");
        // Both stored values default to "", so with nothing stored a non-empty project id never
        // matches.
        String currentProjectId= preferenceStore2.getStringValue("currentProjectId","");
        String currentRoomId= preferenceStore2.getStringValue("currentRoomId","");

        PreferenceStore2 h5Preference=new PreferenceStore2(context,"communityH5ConfigInfo");
        String h5Config = h5Preference.getStringValue("currentH5Config", "");

        String url;
        if (projectId.equals(currentProjectId)) {
            // A stored H5 base is used if there is one, or else the API base URL. For example, id
            // "a", projectId "p" and room "r" give the path
            // "/announcement/announcementDetail/new?id=a&projectId=p&roomId=r".
            if (TextUtils.isEmpty(h5Config)) {
                url = String.format(ApiHostProvider.getBaseUrl() + "/announcement/announcementDetail/new?id=%s&projectId=%s&roomId=%s", id, projectId, currentRoomId);
            } else {
                url = String.format(h5Config + "/announcement/announcementDetail/new?id=%s&projectId=%s&roomId=%s", id, projectId, currentRoomId);
            }
            Router.openUrl(context, url);
        } else {
            // When the announcement is for a different project, a toast is shown instead of
            // opening the page.
            ToastUtils.showToast(context, R.string.ty_community_announce_project_not_match);
        }

    }

    /**
     * A "global_user_event" bundle whose "login" is true adds the MQTT listener, and any other
     * "login" value, including a missing one, removes it. Other events are ignored.
     */
    @Override
    public void invokeEvent(String event, Bundle bundle) {
        if (TextUtils.equals(event, "global_user_event")) {
            boolean isLogin = bundle.getBoolean("login");
            if (isLogin) {
                //用户登录了
                registerMqttListener();
            } else {
                //用户登出了
                unregisterMqttListener();
            }
        }
    }

    private void registerMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttRetainChannelListener);
    }

    private void unregisterMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttRetainChannelListener);
    }

    /**
     * The field is static, so every instance adds and removes the same listener object on the
     * SDK's shared MQTT channel.
     */
    static ITuyaMqttRetainChannelListener mqttRetainChannelListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean mqttMessageBean) {
            // Only messages with protocol 40 and a data object are handled.
            if (mqttMessageBean.getProtocol() != 40) return;
            JSONObject data = mqttMessageBean.getData();
            if (data == null) return;

            // Any exception from reading the nested JSON is printed and dropped, so a malformed
            // message stops here and goes no further.
            try {
                handleAuditChange(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The message must have the shape data → data → {reqType: "auditChange", cloudParams}. If
        // any step is missing, it returns quietly. A missing roomId still posts the event, with ""
        // as the room.
        private void handleAuditChange(JSONObject data) {
            if (!data.containsKey("data")) return;
            JSONObject dataObj = data.getJSONObject("data");
            if (!dataObj.containsKey("reqType")) return;
            String reqType = dataObj.getString("reqType");
            if (!"auditChange".equals(reqType)) return;
            if (!dataObj.containsKey("cloudParams")) return;
            JSONObject cloudParams = dataObj.getJSONObject("cloudParams");
            String roomId = "";
            if (cloudParams.containsKey("roomId")) {
                roomId = cloudParams.getString("roomId");
            }
            TuyaSdk.getEventBus().post(new HomeCheckStateEventModel(roomId));
        }
    };

}
