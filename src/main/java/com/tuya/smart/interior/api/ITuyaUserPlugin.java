package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaUser;

/**
 * The SDK's user module: the signed-in user.
 */
public interface ITuyaUserPlugin {
    ITuyaUser getUserInstance();
}
