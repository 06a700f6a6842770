package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.common.BusinessModel;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeSceneManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.INeedLoginListener;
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
            public void getHomeDetail(ITuyaHomeResultCallback callback) {
                new CommunityApi2().getLocationDetail(homeId, new Business.ResultListener<TuyaCommunityHomeResponseBean>() {
                    @Override
                    public void onFailure(BusinessResponse response, TuyaCommunityHomeResponseBean house, String apiName) {
                        callback.onError(response.getErrorCode(), response.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, TuyaCommunityHomeResponseBean house, String apiName) {
                        callback.onSuccess(putHome(house));
                    }
                });
            }
        };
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
        putHomeBean(homeBean);
        return homeBean;
    }

    /** The scenes of the homes: the list of a home comes from the cloud. */
    public static ITuyaHomeSceneManager getSceneManagerInstance() {
        return (homeId, callback) -> {
            TuyaApiParams params = new TuyaApiParams("tuya.m.linkage.rule.simple.query", "2.0");
            params.setGid(homeId);
            new Business().asyncArrayList(params, SceneBean.class, new Business.ResultListener<ArrayList<SceneBean>>() {
                @Override
                public void onFailure(BusinessResponse response, ArrayList<SceneBean> scenes, String apiName) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, ArrayList<SceneBean> scenes, String apiName) {
                    callback.onSuccess(scenes);
                }
            });
        };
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
