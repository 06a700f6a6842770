package com.tuya.smart.sdk.bean.push;

/**
 * The kinds of push message a user can turn on or off one by one.
 */
public enum PushType {
    PUSH_ALARM,
    PUSH_FAMILY,
    PUSH_NOTIFY,
    PUSH_MARKETING
}
