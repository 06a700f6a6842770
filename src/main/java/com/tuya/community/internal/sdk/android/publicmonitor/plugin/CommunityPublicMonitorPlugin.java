/*
 * Registers the public monitor service: configure hands the shared
 * TuyaCommunityPublicMonitorPlugin to registerService under ITuyaCommunityPublicMonitorPlugin, and
 * the other lifecycle hooks are empty.
 */
package com.tuya.community.internal.sdk.android.publicmonitor.plugin;

import android.app.Application;

import com.tuya.community.android.publicmonitor.api.ITuyaCommunityPublicMonitorPlugin;

import unnamed.ServiceLocator;

public class CommunityPublicMonitorPlugin extends ServiceLocator.Plugin {

    @Override
    public void initApplication(Application application) {

    }

    /**
     * Static, so one object is built at class initialisation and every
     * CommunityPublicMonitorPlugin instance registers that same object.
     */
    private static final TuyaCommunityPublicMonitorPlugin tuyaCommunityPublicMonitorPlugin = new TuyaCommunityPublicMonitorPlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityPublicMonitorPlugin.class, tuyaCommunityPublicMonitorPlugin);
    }

    @Override
    public void execute() {

    }
}
