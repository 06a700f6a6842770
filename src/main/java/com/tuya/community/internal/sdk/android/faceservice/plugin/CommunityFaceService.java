/*
 * A service locator plugin that, in configure, registers one shared TuyaCommunityFaceServicePlugin
 * under the ITuyaCommunityFaceServicePlugin key. Its other lifecycle hooks are left empty.
 */
package com.tuya.community.internal.sdk.android.faceservice.plugin;

import android.app.Application;

import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceServicePlugin;

import unnamed.ServiceLocator;

public class CommunityFaceService extends ServiceLocator.Plugin {

    /**
     * Static, so configure always registers this one object.
     */
    private static final TuyaCommunityFaceServicePlugin tuyaCommunityFaceServicePlugin = new TuyaCommunityFaceServicePlugin();
    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityFaceServicePlugin.class,tuyaCommunityFaceServicePlugin);
    }

    @Override
    public void dependency() {

    }

    @Override
    public void execute() {

    }
}
