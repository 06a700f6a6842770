/*
 * Service-locator plugin that does all its work in configure, which registers the shared
 * FeedbackPluginProvider as the ITuyaCommunityFeedbackPlugin service; the other lifecycle hooks
 * are empty.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.plugin;

import android.app.Application;

import com.tuya.community.android.feedback.api.ITuyaCommunityFeedbackPlugin;

import unnamed.ServiceLocator;

public class CommunityFeedbackPlugin extends ServiceLocator.Plugin{
    /**
     * Because it is static, every instance of this plugin registers the same FeedbackPluginProvider
     * object.
     */
    private static final FeedbackPluginProvider tuyaCommunityFeedbackPlugin = new FeedbackPluginProvider();
    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void configure() {
        // The service is registered only when the locator calls configure, not at construction.
        registerService(ITuyaCommunityFeedbackPlugin.class, tuyaCommunityFeedbackPlugin);
    }

    @Override
    public void dependency() {

    }

    @Override
    public void execute() {

    }

}
