package com.tuya.smart.gzlminiapp.core.api.miniapp;

import unnamed.MicroService;

/** The mini-apps' resources: where a mini-app's resource is kept on the phone. */
public abstract class AbsMiniAppResourceService extends MicroService {
    /** The local path of the resource {@code source} of the mini-app {@code miniAppId} (and its extra id). */
    public abstract String V1(String miniAppId, String extraId, String source);
}
