package com.tuya.smart.interior.api;

import com.tuya.smart.common.GroupCache;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;

/**
 * The SDK's device group module, where one is registered.
 */
public interface ITuyaGroupPlugin {
    ITuyaGroupModel newGroupModelInstance();

    /** The groups the SDK keeps, by id. */
    GroupCache getGroupCacheInstance();
}
