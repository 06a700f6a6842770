package com.tuya.smart.home.sdk;

import android.app.Application;
import android.content.Context;

import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.community.android.home.bean.TuyaCommunityRoomBean;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.common.BusinessModel;
import com.tuya.smart.common.HomeManagerPresenter;
import com.tuya.smart.common.SceneLogHost;
import com.tuya.smart.home.sdk.api.IDevModel;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeSceneManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CommunityApi2;
import unnamed.HomeEvent;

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
    /** The groups of the user's homes that home details gave, by id. */
    private static final Map<Long, GroupBean> groupBeans = new ConcurrentHashMap<>();
    /** The device listeners of the device instances, by device id. */
    private static final Map<String, List<IDevListener>> devListeners = new ConcurrentHashMap<>();
    /** The protocol of the messages that carry a device's data points to the app. */
    private static final int PROTOCOL_DP_REPORT = 4;
    /** The protocol of the messages that carry data points to a device. */
    private static final int PROTOCOL_DP_PUBLISH = 5;
    private static final LocalMqttChannel mqttChannel = new LocalMqttChannel();
    private static final ITuyaHomeSceneManager sceneManager = new SceneLogHost();

    static {
        mqttChannel.registerMqttRetainChannelListener(TuyaHomeSdk::onDeviceReport);
    }
    private static ITuyaHomeManager homeManager;
    /** The SDK's user module: the user is common's BusinessModel, made when first asked for. */
    private static final ITuyaUserPlugin userPlugin = () -> {
        synchronized (TuyaHomeSdk.class) {
            if (userInstance == null) {
                userInstance = new BusinessModel(TuyaSdk.getApplication(), null);
            }
            return userInstance;
        }
    };
    /** The SDK's home module: one home by its id; the user's homes are common's HomeManagerPresenter. */
    private static final ITuyaHomePlugin homePlugin = new ITuyaHomePlugin() {
        @Override
        public ITuyaHome newHomeInstance(long homeId) {
            return TuyaHomeSdk.newHomeInstance(homeId);
        }

        @Override
        public synchronized ITuyaHomeManager getHomeManagerInstance() {
            if (homeManager == null) {
                homeManager = new HomeManagerPresenter();
            }
            return homeManager;
        }
    };

    /** The device services a sign-in starts: the channel is the local one, always up, and there is no radio to start. */
    private static final ITuyaDeviceListManager deviceListManager = new ITuyaDeviceListManager() {
        @Override
        public void startServerService() {
        }

        @Override
        public void startHardwareService() {
        }

        @Override
        public DeviceBean getDev(String devId) {
            return deviceBeans.get(devId);
        }
    };
    /** The devices, groups and homes that the home loads kept. */
    private static final ITuyaHomeDataManager dataManager = new ITuyaHomeDataManager() {
        @Override
        public DeviceBean getDeviceBean(String devId) {
            return deviceBeans.get(devId);
        }

        @Override
        public DeviceRespBean getDevRespBean(String devId) {
            if (!deviceBeans.containsKey(devId)) {
                return null;
            }
            DeviceRespBean record = new DeviceRespBean();
            record.setDevId(devId);
            return record;
        }

        @Override
        public HomeBean getHomeBean(long homeId) {
            return homeBeans.get(homeId);
        }

        @Override
        public GroupBean getGroupBean(long groupId) {
            return groupBeans.get(groupId);
        }

        @Override
        public List<DeviceBean> getHomeDeviceList(long homeId) {
            HomeBean homeBean = homeBeans.get(homeId);
            return homeBean == null || homeBean.getDeviceList() == null ? new ArrayList<>() : homeBean.getDeviceList();
        }
    };

    /** The SDK's device module: the device services, the MQTT channel; a log-out lets go of the devices and groups kept (listeners leave with their device instances). */
    private static final ITuyaDevicePlugin devicePlugin = new ITuyaDevicePlugin() {
        @Override
        public ITuyaDeviceListManager getTuyaSmartDeviceInstance() {
            return deviceListManager;
        }

        @Override
        public ITuyaMqttChannel getMqttChannelInstance() {
            return mqttChannel;
        }

        @Override
        public ITuyaHomeDataManager getDataInstance() {
            return dataManager;
        }

        /** The device stand-ins are single devices: no gateway keeps scenes to run, so either way answers an error. */
        @Override
        public IDevModel getDevModel(Context context, String devId) {
            return new IDevModel() {
                @Override
                public void localSceneExecuteNew(String sceneId, IResultCallback callback) {
                    callback.onError("GATEWAY_NOT_EXIST", "No gateway " + devId);
                }

                @Override
                public void sceneExecuteMqtt(String sceneId, IResultCallback callback) {
                    callback.onError("GATEWAY_NOT_EXIST", "No gateway " + devId);
                }
            };
        }

        @Override
        public void onDestroy() {
            deviceBeans.clear();
            groupBeans.clear();
        }

        @Override
        public com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager newTuyaDeviceDataCacheManager() {
            return dataManager::getDeviceBean;
        }
    };

    public static void init(Application application) {
        TuyaSdk.init(application);
        PluginManager.registerService(ITuyaDevicePlugin.class, devicePlugin);
        PluginManager.registerService(ITuyaHomePlugin.class, homePlugin);
        PluginManager.registerService(ITuyaUserPlugin.class, userPlugin);
        PluginManager.registerService(ITuyaUserAggregationPlugin.class, TuyaHomeSdk::getUserInstance);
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
        deviceBeans.clear();
        groupBeans.clear();
    }

    public static ITuyaHomeDataManager getDataInstance() {
        return PluginManager.service(ITuyaDevicePlugin.class).getDataInstance();
    }

    /** The devices' data point reports: the device kept takes the new values, its listeners hear them. */
    private static void onDeviceReport(MqttMessageBean message) {
        if (message.getProtocol() != PROTOCOL_DP_REPORT || message.getData() == null) {
            return;
        }
        String devId = message.getData().getString("devId");
        JSONObject dps = message.getData().getJSONObject("dps");
        DeviceBean deviceBean = deviceBeans.get(devId);
        if (deviceBean == null || dps == null) {
            return;
        }
        Map<String, Object> kept = deviceBean.getDps() == null ? new HashMap<>() : new HashMap<>(deviceBean.getDps());
        kept.putAll(dps);
        deviceBean.setDps(kept);
        List<IDevListener> listeners = devListeners.get(devId);
        if (listeners != null) {
            for (IDevListener listener : listeners) {
                listener.onDpUpdate(devId, dps.toJSONString());
            }
        }
    }

    /** One device of the user's homes: its data points go to it over MQTT, its reports come back to the listener. */
    public static ITuyaDevice newDeviceInstance(String devId) {
        return new ITuyaDevice() {
            private IDevListener listener;

            @Override
            public void registerDevListener(IDevListener devListener) {
                if (listener != null || devListener == null) {
                    return;
                }
                listener = devListener;
                devListeners.computeIfAbsent(devId, id -> new CopyOnWriteArrayList<>()).add(devListener);
            }

            @Override
            public void unRegisterDevListener() {
                List<IDevListener> listeners = devListeners.get(devId);
                if (listeners != null) {
                    listeners.remove(listener);
                }
                listener = null;
            }

            @Override
            public void publishDps(String dps, IResultCallback callback) {
                DeviceBean deviceBean = deviceBeans.get(devId);
                if (deviceBean == null) {
                    callback.onError("11002", "device is removed");
                    return;
                }
                if (!deviceBean.getIsOnline()) {
                    callback.onError("11005", "send error");
                    return;
                }
                Map<String, Object> data = new HashMap<>();
                data.put("devId", devId);
                data.put("dps", JSONObject.parseObject(dps));
                mqttChannel.sendDeviceMqttMessage(devId, data, PROTOCOL_DP_PUBLISH, callback);
            }

            @Override
            public void renameDevice(String name, IResultCallback callback) {
                ApiParams params = new ApiParams("tuya.m.device.name.update", "1.0");
                params.putPostData("devId", devId);
                params.putPostData("name", name);
                new Business().asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                        callback.onError(response.getErrorCode(), response.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                        DeviceBean deviceBean = deviceBeans.get(devId);
                        if (deviceBean != null) {
                            deviceBean.setName(name);
                        }
                        callback.onSuccess();
                    }
                });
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

            @Override
            public void onDestroy() {
                unRegisterDevListener();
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

    /** The scenes of the user's homes. */
    public static ITuyaHomeSceneManager getSceneManagerInstance() {
        return sceneManager;
    }

    /** The user's MQTT channel (a local one: the cloud's broker can't be had). */
    public static ITuyaMqttChannel getMqttChannelInstance() {
        return PluginManager.service(ITuyaDevicePlugin.class).getMqttChannelInstance();
    }

    public static ITuyaUser getUserInstance() {
        return PluginManager.service(ITuyaUserPlugin.class).getUserInstance();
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
                    Map<String, Object> biz = new HashMap<>();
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
                        loadDevices(putHome(house), callback);
                    }
                });
            }
        };
    }

    /** Asks the cloud for the home's devices, then its groups, keeps them and gives the home. */
    private static void loadDevices(HomeBean homeBean, ITuyaHomeResultCallback callback) {
        ApiParams devices = new ApiParams("tuya.m.my.group.device.list", "2.0");
        devices.setGid(homeBean.getHomeId());
        new Business().asyncArrayList(devices, DeviceBean.class, new Business.ResultListener<ArrayList<DeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<DeviceBean> list, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DeviceBean> list, String apiName) {
                for (DeviceBean deviceBean : list) {
                    deviceBeans.put(deviceBean.getDevId(), deviceBean);
                }
                homeBean.setDeviceList(list);
                ApiParams groups = new ApiParams("tuya.m.my.group.device.group.list", "1.0");
                groups.setGid(homeBean.getHomeId());
                new Business().asyncArrayList(groups, GroupBean.class, new Business.ResultListener<ArrayList<GroupBean>>() {
                    @Override
                    public void onFailure(BusinessResponse response, ArrayList<GroupBean> groupList, String apiName) {
                        callback.onError(response.getErrorCode(), response.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, ArrayList<GroupBean> groupList, String apiName) {
                        for (GroupBean groupBean : groupList) {
                            List<DeviceBean> members = new ArrayList<>();
                            for (String devId : groupBean.getDevIds()) {
                                if (deviceBeans.containsKey(devId)) {
                                    members.add(deviceBeans.get(devId));
                                }
                            }
                            groupBean.setDeviceBeans(members);
                            groupBeans.put(groupBean.getId(), groupBean);
                        }
                        homeBean.setGroupList(groupList);
                        callback.onSuccess(homeBean);
                    }
                });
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
        homeBean.setLat(house.getLatitude());
        homeBean.setLon(house.getLongitude());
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
        return PluginManager.service(ITuyaHomePlugin.class).getHomeManagerInstance();
    }

    /** Forgets a home the user no longer has; the home change listeners hear of it. */
    public static void removeHomeBean(long homeId) {
        homeBeans.remove(homeId);
        BaseEventSender.send(new HomeEvent(homeId, 0));
    }

    /** Keeps a home that a house list gave. */
    public static void putHomeBean(HomeBean homeBean) {
        homeBeans.put(homeBean.getHomeId(), homeBean);
    }
}
