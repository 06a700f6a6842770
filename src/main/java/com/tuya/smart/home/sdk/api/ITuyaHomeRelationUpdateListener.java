package com.tuya.smart.home.sdk.api;

/**
 * Told when the devices and groups that belong to a home change (a device bound to it or taken out of it).
 */
public interface ITuyaHomeRelationUpdateListener {
    void onRelationUpdate();
}
