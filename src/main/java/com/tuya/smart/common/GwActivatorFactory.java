/*
 * Creates the gateway activation objects: a device activator and a sub-device activator, each
 * built from its builder, plus a gateway searcher. Each call returns a new instance, and the
 * factory itself keeps no state between calls.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaGwActivator;
import com.tuya.smart.home.sdk.api.ITuyaGwSearcher;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;

public class GwActivatorFactory implements ITuyaGwActivator {
    @Override
    public ITuyaActivator newDevActivator(TuyaGwActivatorBuilder builder) {
        return new DevActivator(builder);
    }

    @Override
    public ITuyaActivator newSubDevActivator(TuyaGwSubDevActivatorBuilder builder) {
        return new ActivatorOwner(builder);
    }

    @Override
    public ITuyaGwSearcher newSearcher() {
        return new GwSearchImpl();
    }
}
