package com.tuya.sdk.user.api;

import com.tuya.smart.sdk.api.ITuyaUser;

/**
 * The SDK's user plugin: the user it keeps.
 */
public interface ITuyaUserAggregationPlugin {
    ITuyaUser getUserCoreManager();
}
