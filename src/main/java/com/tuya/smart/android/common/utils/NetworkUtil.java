package com.tuya.smart.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The phone's network as the SDK sees it.
 */
public class NetworkUtil {

    /** Whether the phone has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean networkAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /** The kind of the connected network: "wifi", "gprs" (mobile data), "other", or "none". */
    public static String getNetConnType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return "none";
        }
        if (network.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return network.getType() == ConnectivityManager.TYPE_MOBILE ? "gprs" : "other";
    }
}
