package com.tuya.security.arm.plugin.api;

import android.content.Context;

import com.tuya.security.arm.plugin.api.callback.ISecurityArmedModeAbility;

import unnamed.BaseService;

/** The home security's arming ability service, looked up by its class name. */
public abstract class AbsSecurityArmAbilityUIService extends BaseService {
    /** Opens the armed mode setting page. */
    public abstract void openArmedModeSetting(Context context, ISecurityArmedModeAbility ability);
}
