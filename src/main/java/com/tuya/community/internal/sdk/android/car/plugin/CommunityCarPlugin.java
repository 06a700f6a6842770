/*
 * A service locator plugin whose configure step registers a single shared TuyaCommunityCarPlugin
 * under the ITuyaCommunityCarPlugin key. Its initApplication, dependency and execute hooks are
 * left empty.
 */
package com.tuya.community.internal.sdk.android.car.plugin;

import android.app.Application;

import com.tuya.community.android.car.api.ITuyaCommunityCarPlugin;

import unnamed.ServiceLocator;

public class CommunityCarPlugin extends ServiceLocator.Plugin {

    /**
     * Being static, this one object is registered however many instances of this plugin exist.
     */
    private static final TuyaCommunityCarPlugin tuyaCommunityCarPlugin = new TuyaCommunityCarPlugin();
    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityCarPlugin.class,tuyaCommunityCarPlugin);
    }

    @Override
    public void dependency() {

    }

    @Override
    public void execute() {

    }
}
