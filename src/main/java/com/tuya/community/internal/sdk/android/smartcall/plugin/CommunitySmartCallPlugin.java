/*
 * Registers the smart call service: configure hands the shared TuyaCommunitySmartCallPlugin to
 * registerService under ITuyaCommunitySmartCallPlugin, and the remaining hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.smartcall.plugin;

import android.app.Application;

import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCallPlugin;

import unnamed.ServiceLocator;

public class CommunitySmartCallPlugin extends ServiceLocator.Plugin {


    @Override
    public void initApplication(Application application) {

    }

    /**
     * Built once at class initialisation and reused by every instance, so repeated configure calls
     * register the same object.
     */
    private static final TuyaCommunitySmartCallPlugin tuyaCommunitySmartCallPlugin = new TuyaCommunitySmartCallPlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunitySmartCallPlugin.class, tuyaCommunitySmartCallPlugin);
    }

    @Override
    public void execute() {

    }
}
