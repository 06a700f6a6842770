/*
 * A service locator plugin that, in configure, registers one shared TuyaCommunityServicePlugin as
 * the ITuyaCommunityServicePlugin service. The other lifecycle hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.communityservice.plugin;

import android.app.Application;

import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;

import unnamed.ServiceLocator;

public class CommunityServicePlugin extends ServiceLocator.Plugin {
    /**
     * Static, so each configure call registers this same object.
     */
    private static final TuyaCommunityServicePlugin tuyaCommunityServicePlugin = new TuyaCommunityServicePlugin();
    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityServicePlugin.class,tuyaCommunityServicePlugin);
    }

    @Override
    public void dependency() {

    }

    @Override
    public void execute() {

    }
}
