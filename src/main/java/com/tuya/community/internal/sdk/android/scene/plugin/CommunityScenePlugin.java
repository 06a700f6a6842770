/*
 * Registers the community scene service with the service locator by passing the shared
 * TuyaCommunityScenePlugin to registerService in configure; the other lifecycle hooks are empty.
 */
package com.tuya.community.internal.sdk.android.scene.plugin;

import android.app.Application;

import com.tuya.community.android.scene.api.ITuyaCommunityScenePlugin;

import unnamed.ServiceLocator;

/**
 * 社区场景业务插件
 *
 */
public class CommunityScenePlugin extends ServiceLocator.Plugin {


    @Override
    public void initApplication(Application application) {

    }

    /**
     * Static, so a single instance serves every CommunityScenePlugin.
     */
    private static final TuyaCommunityScenePlugin tuyaScenePlugin = new TuyaCommunityScenePlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityScenePlugin.class, tuyaScenePlugin);
    }

    @Override
    public void execute() {

    }
}
