/*
 * A service locator plugin whose configure step registers a single shared
 * TuyaCommunityDevicePlugin under the ITuyaCommunityDevicePlugin key. The remaining lifecycle
 * hooks are empty.
 */
package com.tuya.community.internal.sdk.android.device.plugin;

import android.app.Application;

import com.tuya.community.android.device.api.ITuyaCommunityDevicePlugin;

import unnamed.ServiceLocator;

public class CommunityDevicePulgin extends ServiceLocator.Plugin {

    /**
     * Static, so this single object is registered whenever configure runs.
     */
    private static final TuyaCommunityDevicePlugin tuyaCommunityDevicePlugin = new TuyaCommunityDevicePlugin();
    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityDevicePlugin.class,tuyaCommunityDevicePlugin);
    }

    @Override
    public void dependency() {

    }

    @Override
    public void execute() {

    }
}
