package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.common.BusinessModel;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The home SDK's entry: its start and the instances the app works through.
 */
public class TuyaHomeSdk {
    private static ITuyaUser userInstance;
    /** The homes the last house lists gave, by id. */
    private static final Map<Long, HomeBean> homeBeans = new ConcurrentHashMap<>();

    public static void init(Application application) {
        TuyaSdk.init(application);
    }

    /** The app key and secret name the app to the cloud, which here knows the app by its session alone. */
    public static void init(Application application, String appKey, String appSecret) {
        init(application);
    }

    public static void setDebugMode(boolean debug) {
        L.setLogSwitcher(debug);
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

    /** Keeps a home that a house list gave. */
    public static void putHomeBean(HomeBean homeBean) {
        homeBeans.put(homeBean.getHomeId(), homeBean);
    }
}
