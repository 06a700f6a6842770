package com.tuya.smart.commonbiz.api.family;

/** The family configuration under the short name the home page's function menu reads it by. */
public final class a {

    private a() {
    }

    /** Whether the app shows a home's rooms (and so their management). */
    public static boolean a() {
        return FamilyConfig.isShowRoomInfo();
    }
}
