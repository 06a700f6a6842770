package com.tuya.smart.homepage.utils;

import com.tuya.smart.device.list.api.util.UIBeanIdUtils;

/** A card's id: a device's ("dev-" and its id) or a group's ("group_" and its id). */
public final class b {
    private static final String GROUP = "group_";

    private b() {
    }

    public static boolean f(String itemId) {
        return itemId != null && UIBeanIdUtils.isDevice(itemId);
    }

    public static boolean g(String itemId) {
        return itemId != null && itemId.startsWith(GROUP);
    }

    public static String h(String itemId) {
        return UIBeanIdUtils.getDevId(itemId);
    }

    public static long i(String itemId) {
        return UIBeanIdUtils.parseGroupIdFromUIBeanId(itemId);
    }
}
