/*
 * A service locator plugin that, during configure, registers one shared
 * TuyaCommunityCommonMobilePlugin under the ITuyaCommunityCommonMobilePlugin key. Its other
 * lifecycle hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.commonmobile.plugin;

import android.app.Application;

import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobilePlugin;

import unnamed.ServiceLocator;

public class CommunityCommonMobilePlugin extends ServiceLocator.Plugin {
    /**
     * Static and created once when the class loads, so every configure call registers the same
     * object.
     */
    private static final TuyaCommunityCommonMobilePlugin tuyaCommunityCommonMobilePlugin = new TuyaCommunityCommonMobilePlugin();
    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityCommonMobilePlugin.class,tuyaCommunityCommonMobilePlugin);
    }

    @Override
    public void dependency() {

    }

    @Override
    public void execute() {

    }
}
