package com.tuya.smart.home.sdk;

import android.app.Application;
import android.content.Context;
import com.tuya.smart.sdk.api.ITuyaPush;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.common.BusinessModel;
import com.tuya.smart.common.ApiContext;
import com.tuya.smart.common.HomeManagerPresenter;
import com.tuya.smart.common.MessageRepeatChecker;
import com.tuya.smart.common.MqttDpReceiver;
import com.tuya.smart.common.MqttMessageDispatcher;
import com.tuya.smart.common.MqttParseCallbackWrapper;
import com.tuya.smart.common.ProtocolPayload;
import com.tuya.smart.common.HomeDataManagerImpl;
import com.tuya.smart.common.HomeSession;
import com.tuya.smart.common.HomeDataCacheImpl;
import com.tuya.smart.common.TuyaHomeRelationCacheManager;
import com.tuya.smart.common.DeviceManager;
import com.tuya.smart.common.DeviceDataManager;
import com.tuya.smart.common.DevListCacheManager;
import com.tuya.smart.common.TuyaDeviceImpl;
import com.tuya.smart.common.TuyaGateway;
import com.tuya.smart.common.TuyaOta;
import com.tuya.smart.common.TuyaSmartRequest;
import com.tuya.smart.common.SceneLogHost;
import com.tuya.smart.home.sdk.api.IDevModel;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeSceneManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.home.ITuyaHomeDataLocalCache;
import com.tuya.smart.interior.mqtt.MqttMessageRespParseListener;
import com.tuya.smart.sdk.TuyaSdk;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.common.TuyaHomeMemberManager;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.HomeEvent;

/**
 * The home SDK's entry: its start and the instances the app works through.
 */
public class TuyaHomeSdk {
    private static ITuyaUser userInstance;
    private static INeedLoginListener needLoginListener;
    /** The homes, devices and groups kept: common's HomeDataManagerImpl. */
    private static final HomeDataManagerImpl dataManager = (HomeDataManagerImpl) HomeDataManagerImpl.getInstance();
    /** The devices of the user's homes that home details gave, by id. */
    private static final Map<String, DeviceBean> deviceBeans = dataManager.deviceBeans;
    /** The protocol of the messages that carry a device's data points to the app. */
    private static final int PROTOCOL_DP_REPORT = 4;
    private static final LocalMqttChannel mqttChannel = new LocalMqttChannel();
    private static final ITuyaHomeSceneManager sceneManager = new SceneLogHost();
    private static final ITuyaSmartRequest smartRequest = new TuyaSmartRequest();
    private static ITuyaPush pushInstance;

    /** The devices' messages that the MQTT dispatcher parsed go to the channel's listeners. */
    private static final MqttMessageRespParseListener deviceMessages = new MqttMessageRespParseListener() {
        /** The last frame number of each device's encrypted messages. */
        private final Map<String, Integer> frames = new ConcurrentHashMap<>();

        /** The device list gives no local keys: an encrypted message is refused, plain ones need none. */
        @Override
        public String getLocalKey(String topic) {
            return null;
        }

        /** A frame whose number is not past the last one of its device was seen before. */
        @Override
        public boolean isDataUpdated(String devId, int s, int o) {
            Integer last = frames.get(devId);
            if (last != null && s <= last) {
                return true;
            }
            frames.put(devId, s);
            return false;
        }

        @Override
        public void onMqttDpReceivedSuccess(String devId, int protocol, JSONObject message) {
            mqttChannel.deliver(new MqttMessageBean(protocol, message.getJSONObject("data")));
        }

        @Override
        public void onMqttDpReceivedError(String devId, String code, String message) {
            L.e("TuyaHomeSdk", "MQTT message of " + devId + " refused: " + code + " " + message);
        }
    };

    static {
        mqttChannel.setMessageListener(TuyaHomeSdk::onMessageArrived);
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
    /** The SDK's home module: one home by its id (common's GroupManager), the user's homes (common's HomeManagerPresenter). */
    private static final ITuyaHomePlugin homePlugin = new ITuyaHomePlugin() {
        @Override
        public ITuyaHome newHomeInstance(long homeId) {
            return HomeSession.getInstance().getHome(homeId);
        }

        @Override
        public synchronized ITuyaHomeManager getHomeManagerInstance() {
            if (homeManager == null) {
                homeManager = new HomeManagerPresenter();
            }
            return homeManager;
        }

        @Override
        public IHomeCacheManager getRelationInstance() {
            return TuyaHomeRelationCacheManager.getInstance();
        }

        @Override
        public synchronized ITuyaHomeDataLocalCache getCacheInstance() {
            if (HomeDataCacheImpl.instance == null) {
                HomeDataCacheImpl.instance = new HomeDataCacheImpl();
            }
            return HomeDataCacheImpl.instance;
        }
    };

    /** The SDK's device module: the device services, the MQTT channel; a log-out lets go of the devices and groups kept (listeners leave with their device instances). */
    private static final ITuyaDevicePlugin devicePlugin = new ITuyaDevicePlugin() {
        @Override
        public ITuyaDeviceListManager getTuyaSmartDeviceInstance() {
            return DeviceManager.getInstance();
        }

        @Override
        public ITuyaMqttChannel getMqttChannelInstance() {
            return mqttChannel;
        }

        @Override
        public ITuyaHomeDataManager getDataInstance() {
            return dataManager;
        }

        /** The device stand-ins are single devices: no gateway keeps scenes to run or pairs devices, so each answers an error. */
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

                @Override
                public void gatewayRouterConfigExecute(int type, String id, String token, long timeOut, IResultCallback callback) {
                    callback.onError("GATEWAY_NOT_EXIST", "No gateway " + devId);
                }

                @Override
                public void startLightingSearchExecute(String id, long timeOut, long timeInterval, IResultCallback callback) {
                    callback.onError("GATEWAY_NOT_EXIST", "No gateway " + devId);
                }

                @Override
                public void stopLightingSearchExecute(String id, IResultCallback callback) {
                    callback.onError("GATEWAY_NOT_EXIST", "No gateway " + devId);
                }

                @Override
                public void startLightingConfigExecute(String id, String token, java.util.List<String> uuids, IResultCallback callback) {
                    callback.onError("GATEWAY_NOT_EXIST", "No gateway " + devId);
                }

                @Override
                public void stopLightingConfigExecute(String id, java.util.List<String> uuids, IResultCallback callback) {
                    callback.onError("GATEWAY_NOT_EXIST", "No gateway " + devId);
                }

                @Override
                public void sendScene(String dps, IResultCallback callback) {
                    newDeviceInstance(devId).publishDps(dps, callback);
                }
            };
        }

        @Override
        public void onDestroy() {
            deviceBeans.clear();
            dataManager.groupBeans.clear();
        }

        @Override
        public com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager newTuyaDeviceDataCacheManager() {
            return new DeviceDataManager();
        }

        @Override
        public DevListCacheManager getDevListCacheManager() {
            return (DevListCacheManager) DevListCacheManager.getInstance();
        }

        @Override
        public ITuyaDevice newDeviceInstance(String devId) {
            return TuyaHomeSdk.newDeviceInstance(devId);
        }

        @Override
        public ITuyaGateway newGatewayInstance(String devId) {
            return TuyaHomeSdk.newGatewayInstance(devId);
        }
    };

    public static void init(Application application) {
        TuyaSdk.init(application);
        PluginManager.registerService(ITuyaDevicePlugin.class, devicePlugin);
        PluginManager.registerService(ITuyaHomePlugin.class, homePlugin);
        PluginManager.registerService(ITuyaUserPlugin.class, userPlugin);
        PluginManager.registerService(com.tuya.smart.interior.api.ITuyaBlueMeshPlugin.class, () -> com.tuya.smart.common.MeshStatusListenerImpl.Holder.INSTANCE);
        PluginManager.registerService(ITuyaUserAggregationPlugin.class, TuyaHomeSdk::getUserInstance);
        PluginManager.registerService(com.tuya.smart.android.user.api.IBaseUser.class, new com.tuya.smart.android.user.api.IBaseUser() {
            @Override
            public boolean isLogin() {
                return getUserInstance().isLogin();
            }

            @Override
            public String getUid() {
                com.tuya.smart.android.user.bean.User user = getUserInstance().getUser();
                return user == null ? null : user.getUid();
            }
        });
    }

    /** The app key and secret name the app to the cloud, which here knows the app by its session alone. */
    public static void init(Application application, String appKey, String appSecret) {
        TuyaSmartNetWork.mAppId = appKey;
        TuyaSmartNetWork.mAppSecret = appSecret;
        init(application);
    }

    public static void setDebugMode(boolean debug) {
        L.setLogSwitcher(debug);
    }

    /** The listener to tell when the session has ended. */
    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        needLoginListener = listener;
    }

    /** The listener told when the session has ended (TuyaSmartNetWork.needLogin); null before one is set. */
    public static INeedLoginListener getOnNeedLoginListener() {
        return needLoginListener;
    }

    /** Lets go of the signed-in user and the homes kept. */
    public static synchronized void onDestroy() {
        userInstance = null;
        dataManager.homeBeans.clear();
        deviceBeans.clear();
        dataManager.groupBeans.clear();
    }

    public static ITuyaHomeDataManager getDataInstance() {
        return PluginManager.service(ITuyaDevicePlugin.class).getDataInstance();
    }

    /** A message that arrived on a device's topic: common's dispatcher parses it for that device. */
    private static void onMessageArrived(String topic, byte[] bytes) {
        ApiContext device = new ApiContext(topic.substring(topic.lastIndexOf('/') + 1));
        ProtocolPayload payload = new ProtocolPayload();
        payload.ownerId = topic;
        payload.content = bytes;
        payload.tags = new String[]{LocalMqttChannel.DEVICE_IN};
        payload.encoding = new MqttParseCallbackWrapper(device, deviceMessages);
        payload.protocolType = new MessageRepeatChecker(device, deviceMessages);
        new MqttMessageDispatcher(payload).dispatchMessage(new MqttDpReceiver(device, deviceMessages));
    }

    /** The devices' data point reports: the device kept takes the new values (its handles' listeners hear them: DefaultDevListener). */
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
    }

    /** One device of the user's homes: common's TuyaDeviceImpl; its reports arrive on the device's topic. */
    public static ITuyaDevice newDeviceInstance(String devId) {
        mqttChannel.subscribe(LocalMqttChannel.DEVICE_IN + devId, null);
        return new TuyaDeviceImpl(devId);
    }

    /** The firmware upgrade of one device. */
    public static ITuyaOta newOTAInstance(String devId) {
        return new TuyaOta();
    }

    /** The firmware upgrade of one mesh sub-device, with its protocol and firmware versions. */
    public static ITuyaOta newOTAInstance(String pv, String devId, String ptvs) {
        return new TuyaOta();
    }

    /** One gateway of the user's homes. */
    public static ITuyaGateway newGatewayInstance(String gwDevId) {
        return new TuyaGateway();
    }

    /** The general request service, one for the app. */
    public static ITuyaSmartRequest getRequestInstance() {
        return smartRequest;
    }

    /** The scenes of the user's homes. */
    public static ITuyaHomeSceneManager getSceneManagerInstance() {
        return sceneManager;
    }

    /** The user's MQTT channel (a local one: the cloud's broker can't be had). */
    public static ITuyaMqttChannel getMqttChannelInstance() {
        return PluginManager.service(ITuyaDevicePlugin.class).getMqttChannelInstance();
    }

    /** The push settings of the signed-in user on this phone. */
    public static synchronized ITuyaPush getPushInstance() {
        if (pushInstance == null) {
            pushInstance = new TuyaPushImpl();
        }
        return pushInstance;
    }

    public static ITuyaUser getUserInstance() {
        return PluginManager.service(ITuyaUserPlugin.class).getUserInstance();
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return PluginManager.service(ITuyaHomePlugin.class).newHomeInstance(homeId);
    }

    public static ITuyaHomeManager getHomeManagerInstance() {
        return PluginManager.service(ITuyaHomePlugin.class).getHomeManagerInstance();
    }

    /** Forgets a home the user no longer has; the home change listeners hear of it. */
    public static void removeHomeBean(long homeId) {
        dataManager.homeBeans.remove(homeId);
        BaseEventSender.send(new HomeEvent(homeId, 0));
    }

    /** Keeps a home that a house list gave. */
    public static void putHomeBean(HomeBean homeBean) {
        dataManager.homeBeans.put(homeBean.getHomeId(), homeBean);
    }

    /** The members of the user's homes and their invitations. */
    public static synchronized ITuyaHomeMember getMemberInstance() {
        if (TuyaHomeMemberManager.instance == null) {
            TuyaHomeMemberManager.instance = new TuyaHomeMemberManager();
        }
        return TuyaHomeMemberManager.instance;
    }

    /** The phone's Bluetooth: whom to tell when it is switched on or off. */
    public static com.tuya.smart.android.ble.ITuyaBleOperator getBleOperator() {
        return com.tuya.smart.common.BleOperator.INSTANCE;
    }
}
