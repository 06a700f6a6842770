package com.tuya.smart.home.sdk.api;

/**
 * A home's device groups, as the group module keeps them.
 */
public interface ITuyaGroupModel {
    void onDestroy();
}
