package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.common.BusinessModel;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.tuya.smart.sdk.api.ITuyaUser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The home SDK's entry: its start and the instances the app works through.
 */
public class TuyaHomeSdk {
    private static ITuyaUser userInstance;
    private static INeedLoginListener needLoginListener;
    /** The homes the last house lists gave, by id. */
    private static final Map<Long, HomeBean> homeBeans = new ConcurrentHashMap<>();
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

    public static synchronized ITuyaUser getUserInstance() {
        if (userInstance == null) {
            userInstance = new BusinessModel(TuyaSdk.getApplication(), null);
        }
        return userInstance;
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return () -> homeBeans.get(homeId);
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
