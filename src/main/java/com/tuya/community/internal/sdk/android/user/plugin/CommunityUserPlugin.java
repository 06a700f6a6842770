/*
 * Registers the community user service. Unlike the other plugins here, its dependency hook
 * declares that it needs ITuyaDevicePlugin, and configure registers the shared
 * TuyaCommunityUserPlugin.
 */
package com.tuya.community.internal.sdk.android.user.plugin;

import android.app.Application;

import com.tuya.community.android.user.api.ITuyaCommunityUserPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

import unnamed.ServiceLocator;

public class CommunityUserPlugin extends ServiceLocator.Plugin {


    @Override
    public void initApplication(Application application) {

    }

    /**
     * Static, so one instance serves every CommunityUserPlugin.
     */
    private static final TuyaCommunityUserPlugin tuyaUserPlugin = new TuyaCommunityUserPlugin();

    @Override
    public void dependency() {
        // Names ITuyaDevicePlugin as a required plugin through dependsOn.
        dependsOn(ITuyaDevicePlugin.class);
    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityUserPlugin.class, tuyaUserPlugin);
    }

    @Override
    public void execute() {

    }
}
