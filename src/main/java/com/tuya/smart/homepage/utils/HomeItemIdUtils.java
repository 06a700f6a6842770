package com.tuya.smart.homepage.utils;

import com.tuya.smart.device.list.api.util.UIBeanIdUtils;

/** A card's id: a device's ("dev-" and its id) or a group's ("group_" and its id). */
public final class HomeItemIdUtils {
    private static final String GROUP = "group_";

    private HomeItemIdUtils() {
    }

    public static boolean isDevice(String itemId) {
        return itemId != null && UIBeanIdUtils.isDevice(itemId);
    }

    public static boolean isGroup(String itemId) {
        return itemId != null && itemId.startsWith(GROUP);
    }

    public static String getDevId(String itemId) {
        return UIBeanIdUtils.getDevId(itemId);
    }

    public static long getGroupId(String itemId) {
        return UIBeanIdUtils.parseGroupIdFromUIBeanId(itemId);
    }
}
