/*
 * Registers the house security service with the service locator by supplying the shared
 * TuyaCommunityHouseSecurityPlugin as the ITuyaCommunityHouseSecurityPlugin implementation during
 * configure. None of the other hooks does any work.
 */
package com.tuya.community.internal.sdk.android.housesecurity.plugin;

import android.app.Application;

import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurityPlugin;

import unnamed.ServiceLocator;

public class CommunityHouseSecurityPlugin extends ServiceLocator.Plugin {

    @Override
    public void initApplication(Application application) {

    }

    /**
     * Created when the class initialises, and shared across all instances of this plugin.
     */
    private static final TuyaCommunityHouseSecurityPlugin tuyaCommunityHouseSecurityPlugin = new TuyaCommunityHouseSecurityPlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityHouseSecurityPlugin.class, tuyaCommunityHouseSecurityPlugin);
    }

    @Override
    public void execute() {

    }
}
