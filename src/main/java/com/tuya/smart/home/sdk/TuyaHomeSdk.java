package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.community.android.home.bean.TuyaCommunityRoomBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.common.BusinessModel;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CommunityApi2;

/**
 * The home SDK's entry: its start and the instances the app works through.
 */
public class TuyaHomeSdk {
    private static ITuyaUser userInstance;
    private static INeedLoginListener needLoginListener;
    /** The homes the last house lists gave, by id. */
    private static final Map<Long, HomeBean> homeBeans = new ConcurrentHashMap<>();
    /** The devices of the user's homes that device lists gave, by id. */
    private static final Map<String, DeviceBean> deviceBeans = new ConcurrentHashMap<>();
    private static final LocalMqttChannel mqttChannel = new LocalMqttChannel();
    private static final List<ITuyaHomeChangeListener> homeChangeListeners = new CopyOnWriteArrayList<>();
    private static final ITuyaHomeManager homeManager = new ITuyaHomeManager() {
        @Override
        public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
            homeChangeListeners.add(listener);
        }

        @Override
        public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
            homeChangeListeners.remove(listener);
        }
    };

    public static void init(Application application) {
        TuyaSdk.init(application);
        PluginManager.registerService(ITuyaHomePlugin.class, TuyaHomeSdk::newHomeInstance);
    }

    /** The app key and secret name the app to the cloud, which here knows the app by its session alone. */
    public static void init(Application application, String appKey, String appSecret) {
        init(application);
    }

    public static void setDebugMode(boolean debug) {
        L.setLogSwitcher(debug);
    }

    /** The listener to tell when the session has ended. */
    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        needLoginListener = listener;
    }

    /** Lets go of the signed-in user and the homes kept. */
    public static synchronized void onDestroy() {
        userInstance = null;
        homeBeans.clear();
    }

    public static ITuyaHomeDataManager getDataInstance() {
        return new ITuyaHomeDataManager() {
            @Override
            public DeviceBean getDeviceBean(String devId) {
                return deviceBeans.get(devId);
            }

            @Override
            public HomeBean getHomeBean(long homeId) {
                return homeBeans.get(homeId);
            }
        };
    }

    /** The user's MQTT channel (a local one: the cloud's broker can't be had). */
    public static ITuyaMqttChannel getMqttChannelInstance() {
        return mqttChannel;
    }

    public static synchronized ITuyaUser getUserInstance() {
        if (userInstance == null) {
            userInstance = new BusinessModel(TuyaSdk.getApplication(), null);
        }
        return userInstance;
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return new ITuyaHome() {
            @Override
            public HomeBean getHomeBean() {
                return homeBeans.get(homeId);
            }

            @Override
            public void sortDevInHome(Long roomId, List<String> devIds, IResultCallback callback) {
                ApiParams params = new ApiParams("tuya.m.device.relation.sort", "1.0");
                List<Map<String, Object>> bizs = new ArrayList<>();
                for (String devId : devIds) {
                    Map<String, Object> biz = new java.util.HashMap<>();
                    biz.put("bizId", devId);
                    biz.put("bizType", "device");
                    bizs.add(biz);
                }
                params.putPostData("bizs", bizs);
                params.putPostData("parentId", roomId == null ? homeId : roomId);
                params.putPostData("parentType", roomId == null ? "home" : "room");
                params.setGid(homeId);
                send(params, callback);
            }

            @Override
            public void getHomeDetail(ITuyaHomeResultCallback callback) {
                new CommunityApi2().getLocationDetail(homeId, new Business.ResultListener<TuyaCommunityHomeResponseBean>() {
                    @Override
                    public void onFailure(BusinessResponse response, TuyaCommunityHomeResponseBean house, String apiName) {
                        callback.onError(response.getErrorCode(), response.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, TuyaCommunityHomeResponseBean house, String apiName) {
                        HomeBean home = putHome(house);
                        loadDevices(home, callback);
                    }
                });
            }
        };
    }

    /** Loads the home's devices into it (and keeps them by id), then gives the home. */
    private static void loadDevices(HomeBean home, ITuyaHomeResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.dg.device.list", "1.0");
        params.setGid(home.getHomeId());
        new Business().asyncArrayList(params, DeviceBean.class, new Business.ResultListener<ArrayList<DeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<DeviceBean> devices, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DeviceBean> devices, String apiName) {
                for (DeviceBean device : devices) {
                    deviceBeans.put(device.getDevId(), device);
                }
                home.setDeviceList(devices);
                callback.onSuccess(home);
            }
        });
    }

    /** A device of the user's homes: its data points go to it through the cloud. */
    public static ITuyaDevice newDeviceInstance(String devId) {
        return new ITuyaDevice() {
            @Override
            public void publishDps(String dps, IResultCallback callback) {
                ApiParams params = new ApiParams("tuya.m.device.dp.publish", "1.0");
                params.putPostData("devId", devId);
                params.putPostData("dps", dps);
                send(params, callback);
            }

            @Override
            public void resetFactory(IResultCallback callback) {
                ApiParams params = new ApiParams("tuya.m.device.reset", "3.0");
                params.putPostData("devId", devId);
                send(params, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        callback.onError(code, error);
                    }

                    @Override
                    public void onSuccess() {
                        deviceBeans.remove(devId);
                        callback.onSuccess();
                    }
                });
            }
        };
    }

    /** Sends a request whose answer tells only whether it was done. */
    private static void send(ApiParams params, IResultCallback callback) {
        new Business().asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                callback.onSuccess();
            }
        });
    }

    /** Keeps a house that the cloud gave as a home, and gives it. */
    public static HomeBean putHome(TuyaCommunityHomeResponseBean house) {
        HomeBean homeBean = new HomeBean();
        homeBean.setHomeId(house.getHomeId());
        homeBean.setName(house.getName());
        homeBean.setGuestHouse(house.isGuestHouse());
        homeBean.setProjectId(house.getProjectId());
        homeBean.setSpaceTreeId(house.getHouseId());
        homeBean.setCommunityId(house.getCommunityId());
        homeBean.setCommunityName(house.getCommunityName());
        homeBean.setHouseName(house.getHouseName());
        homeBean.setAuditStatus(house.getAuditStatus());
        homeBean.setRole(house.getRole());
        if (house.getRooms() != null) {
            List<RoomBean> rooms = new ArrayList<>();
            for (TuyaCommunityRoomBean room : house.getRooms()) {
                RoomBean roomBean = new RoomBean();
                roomBean.setRoomId(room.getRoomId());
                roomBean.setName(room.getName());
                roomBean.setDisplayOrder(room.getDisplayOrder());
                rooms.add(roomBean);
            }
            homeBean.setRooms(rooms);
        }
        putHomeBean(homeBean);
        return homeBean;
    }

    public static ITuyaHomeManager getHomeManagerInstance() {
        return homeManager;
    }

    /** Forgets a home the user no longer has; the home change listeners hear of it. */
    public static void removeHomeBean(long homeId) {
        homeBeans.remove(homeId);
        for (ITuyaHomeChangeListener listener : homeChangeListeners) {
            listener.onHomeRemoved(homeId);
        }
    }

    /** Keeps a home that a house list gave. */
    public static void putHomeBean(HomeBean homeBean) {
        homeBeans.put(homeBean.getHomeId(), homeBean);
    }
}
