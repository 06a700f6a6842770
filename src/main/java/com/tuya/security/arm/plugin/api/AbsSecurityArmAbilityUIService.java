package com.tuya.security.arm.plugin.api;

import unnamed.BaseService;

/** The home security's arming ability service, looked up by its class name; no member of it is called yet. */
public abstract class AbsSecurityArmAbilityUIService extends BaseService {
}
