package com.tuya.group_ui_api;

/** The answer of a group page launch: no such device or group, a page was opened, or the device can't be grouped. */
public enum GroupLaunchResult {
    NONE,
    SUPPORT,
    NOT_SUPPORT
}
