package com.tuya.smart.panel.base.utils;

import com.tuya.smart.android.common.utils.NetworkUtil;

import unnamed.AppContextProvider;

/** The panel's view of the phone. */
public final class PanelUtils {
    private PanelUtils() {
    }

    /** The phone's network as the panel reports it: the SDK's connection type ("wifi", "gprs", "other" or "none"). */
    public static String getNetworkType() {
        return NetworkUtil.getNetConnType(AppContextProvider.getAppContext());
    }
}
