/*
 * Registers the urgent help service with the service locator, supplying the shared
 * TuyaCommunityUrgentHelpPlugin as the ITuyaCommunityUrgentHelpPlugin implementation in configure.
 * The other hooks are empty.
 */
package com.tuya.community.internal.sdk.android.urgenthelp.plugin;

import android.app.Application;

import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpPlugin;

import unnamed.ServiceLocator;

public class CommunityUrgentHelpPlugin extends ServiceLocator.Plugin {


    @Override
    public void initApplication(Application application) {

    }

    /**
     * Created when the class initialises, so all CommunityUrgentHelpPlugin instances share this
     * one object.
     */
    private static final TuyaCommunityUrgentHelpPlugin tuyaCommunityUrgentHelpPlugin = new TuyaCommunityUrgentHelpPlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityUrgentHelpPlugin.class, tuyaCommunityUrgentHelpPlugin);
    }

    @Override
    public void execute() {

    }
}
