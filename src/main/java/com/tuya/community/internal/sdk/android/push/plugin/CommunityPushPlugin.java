/*
 * Registers the community push service. Each plugin object builds its own TuyaCommunityPushPlugin
 * in the constructor and passes it to registerService in configure; the other hooks stay empty.
 */
package com.tuya.community.internal.sdk.android.push.plugin;

import android.app.Application;

import com.tuya.community.android.push.api.ITuyaCommunityPushPlugin;

import unnamed.ServiceLocator;

/**
 * 社区push插件
 *
 */
public class CommunityPushPlugin extends ServiceLocator.Plugin {
    /**
     * An instance field set in the constructor, unlike the static instances in the sibling
     * plugins, so each CommunityPushPlugin object registers its own instance.
     */
    private TuyaCommunityPushPlugin tuyaCommunityPush;

    public CommunityPushPlugin() {
        super();
        tuyaCommunityPush = new TuyaCommunityPushPlugin();
    }

    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void dependency() {
    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityPushPlugin.class, tuyaCommunityPush);
    }

    @Override
    public void execute() {

    }
}
