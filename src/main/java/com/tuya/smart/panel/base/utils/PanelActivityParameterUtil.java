/*
 * Reads the panel's launch parameters from an Activity's intent extras, each getter answering a
 * fixed default when the activity is null or the extra is absent: null for strings, false for
 * flags and -1 for the group id.
 */
package com.tuya.smart.panel.base.utils;

import android.app.Activity;

public class PanelActivityParameterUtil {

    public static String getPanelDeviceID(Activity activity) {
        return activity != null ? activity.getIntent().getStringExtra("devId") : null;
    }

    public static boolean isVDevice(Activity activity) {
        // The flag getters all default to false, so an absent extra reads the same as an explicit
        // false.
        return activity != null ? activity.getIntent().getBooleanExtra("isVDevice", false) : false;
    }

    public static long getGroupId(Activity activity) {
        // -1 marks no group, the same sentinel getRequiredId checks.
        return activity != null ? activity.getIntent().getLongExtra("extra_group_id", -1) : -1;
    }

    public static String getUIPath(Activity activity) {
        return activity != null ? activity.getIntent().getStringExtra("uiPath") : null;
    }

    public static String getUIID(Activity activity) {
        return activity != null ? activity.getIntent().getStringExtra("uiid") : null;
    }

    public static String getUIVersion(Activity activity) {
        return activity != null ? activity.getIntent().getStringExtra("uiVersion") : null;
    }

    public static String getBLEUUID(Activity activity) {
        return activity != null ? activity.getIntent().getStringExtra("ble_address") : null;
    }

    public static boolean isShareData(Activity activity) {
        return activity != null ? activity.getIntent().getBooleanExtra("share", false) : false;
    }

    public static boolean isDebug(Activity activity) {
        return activity != null ? activity.getIntent().getBooleanExtra("debug", false) : false;
    }

    public static boolean isSplit(Activity activity) {
        return activity != null ? activity.getIntent().getBooleanExtra("is_split", false) : false;
    }

    public static boolean isNeedCamera(Activity activity) {
        return activity != null ? activity.getIntent().getBooleanExtra("needCamera", false) : false;
    }

    /**
     * The id the panel runs on, from the panel's extras: its device's ("devId"), or else its
     * group's ("extra_group_id"); null when the bundle has neither.
     */
    public static String getRequiredId(android.os.Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        String devId = bundle.getString("devId");
        // A device id wins whenever present, even if a group id is also set.
        if (devId != null) {
            return devId;
        }
        long groupId = bundle.getLong("extra_group_id", -1);
        // Example: no devId and extra_group_id 42 gives "42".
        return groupId != -1 ? String.valueOf(groupId) : null;
    }
}
