package com.tuya.community.base.api.push;

import unnamed.BaseService;

/**
 * The community's push handling: registers its message specs with the push centre, and keeps a
 * push that came before the current house was known until the house is loaded.
 */
public abstract class AbsCommunityPushService extends BaseService {

    /** Registers the community's message specs with the push centre. */
    public abstract void initPushRegisters();

    /** Keeps a push spec that waits for the current house; it is opened once the house is loaded. */
    public abstract void onBind(Object key);
}
