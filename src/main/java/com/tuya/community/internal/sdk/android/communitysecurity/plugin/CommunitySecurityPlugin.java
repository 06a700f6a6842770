/*
 * A service locator plugin whose configure step registers a single shared
 * TuyaCommunitySecurityPugin under the ITuyaCommunitySecurityPlugin key. Its initApplication,
 * dependency and execute hooks are empty.
 */
package com.tuya.community.internal.sdk.android.communitysecurity.plugin;

import android.app.Application;

import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityPlugin;

import unnamed.ServiceLocator;

public class CommunitySecurityPlugin extends ServiceLocator.Plugin {

    /**
     * Static, so this one object is what gets registered, however many instances of this plugin
     * exist.
     */
    private static final TuyaCommunitySecurityPugin tuyaCommunitySecurityPugin = new TuyaCommunitySecurityPugin();
    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunitySecurityPlugin.class,tuyaCommunitySecurityPugin);
    }

    @Override
    public void dependency() {

    }

    @Override
    public void execute() {

    }
}
