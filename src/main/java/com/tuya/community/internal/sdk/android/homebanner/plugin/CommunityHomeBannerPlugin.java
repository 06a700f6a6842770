/*
 * Registers the community home banner service: configure supplies the shared
 * TuyaCommunityHomeBannerPlugin as the ITuyaCommunityHomeBannerPlugin implementation, and the
 * remaining lifecycle hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.homebanner.plugin;

import android.app.Application;

import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBannerPlugin;

import unnamed.ServiceLocator;

/**
 * 社区首页banner
 *
 * 
 */
public class CommunityHomeBannerPlugin extends ServiceLocator.Plugin {


    @Override
    public void initApplication(Application application) {

    }

    /**
     * One instance per class load, reused by every CommunityHomeBannerPlugin object.
     */
    private static final TuyaCommunityHomeBannerPlugin tuyaCommunityCommonMobilePlugin = new TuyaCommunityHomeBannerPlugin();

    @Override
    public void dependency() {
    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityHomeBannerPlugin.class, tuyaCommunityCommonMobilePlugin);
    }

    @Override
    public void execute() {

    }
}
