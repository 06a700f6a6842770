/*
 * Registers the community home service with the service locator: configure hands the shared
 * TuyaCommunityHomePlugin over as the ITuyaCommunityHomePlugin implementation, and the other
 * lifecycle hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.home.plugin;

import android.app.Application;

import com.tuya.community.android.home.api.ITuyaCommunityHomePlugin;

import unnamed.ServiceLocator;

/**
 * 社区首页插件
 *
 */
public class CommunityHomePlugin extends ServiceLocator.Plugin {


    @Override
    public void initApplication(Application application) {

    }

    /**
     * Built once when the class initialises and shared by every instance of this plugin.
     */
    private static final TuyaCommunityHomePlugin tuyaCommunityHomePlugin = new TuyaCommunityHomePlugin();

    @Override
    public void dependency() {
    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityHomePlugin.class, tuyaCommunityHomePlugin);
    }

    @Override
    public void execute() {

    }
}
