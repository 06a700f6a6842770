package com.tuya.smart.sdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

/**
 * The SDK's start: keeps the application the SDK works in.
 */
public class TuyaSdk {
    private static Application application;
    private static String latitude = "";
    private static String longitude = "";

    public static void init(Application application) {
        TuyaSdk.application = application;
        // tells the event bus each time the phone's network comes or goes
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getEventBus().post(new NetWorkStatusEventModel(NetworkUtil.isNetworkAvailable(context)));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Whether the SDK runs in debug mode (its debug logs on: TuyaHomeSdk.setDebugMode). */
    public static boolean isDebug() {
        return L.getLogStatus();
    }

    public static Application getApplication() {
        return application;
    }

    /** The app's event bus: subscribers' public onEvent methods get the events posted of their type. */
    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /** Keeps where the phone was last found. */
    public static void setLocation(String latitude, String longitude) {
        TuyaSdk.latitude = latitude;
        TuyaSdk.longitude = longitude;
    }

    /** The latitude the phone was last found at, empty before it has been. */
    public static String getLatitude() {
        return latitude;
    }

    public static String getLongitude() {
        return longitude;
    }

    /** The SDK's older name for {@link TuyaBaseSdk#isForeignAccount()}. */
    public static boolean isForeginAccount() {
        return TuyaBaseSdk.isForeignAccount();
    }

    /** The SDK's older name for {@link com.tuya.smart.home.sdk.TuyaHomeSdk#setOnNeedLoginListener}. */
    public static void setOnNeedLoginListener(com.tuya.smart.sdk.api.INeedLoginListener listener) {
        com.tuya.smart.home.sdk.TuyaHomeSdk.setOnNeedLoginListener(listener);
    }
}
