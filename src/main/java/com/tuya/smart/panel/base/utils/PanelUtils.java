package com.tuya.smart.panel.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.AppContextProvider;

/** The panel's view of the phone. */
public final class PanelUtils {
    private PanelUtils() {
    }

    /** The phone's network as the panel reports it: "WIFI", "MOBILE", ... or "NONE" when it has none. */
    public static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppContextProvider.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }
}
