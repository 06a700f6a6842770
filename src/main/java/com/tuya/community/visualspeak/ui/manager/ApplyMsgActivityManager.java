/*
 * Opens a configured activity on top of the current activity stack and forwards a bundle of extras
 * to it. It does this as the implementation of IVisualSpeakApplyMsgManager.
 */
package com.tuya.community.visualspeak.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.community.visualspeak.ui.activity.AccessControlActivity;
import com.tuya.community.visualspeak.ui.base.api.IVisualSpeakApplyMsgManager;
import com.tuya.smart.utils.ActivityStackUtils;

import unnamed.Tracer;

/**
  app visualtalk apply notification click manager
 */

public class ApplyMsgActivityManager implements IVisualSpeakApplyMsgManager {
    /**
     * The target is set by the constructor; a null value makes startApplyActivity do nothing.
     */
    private final Class<?> activityClass;

    public ApplyMsgActivityManager(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public void startApplyActivity(Context context, Bundle extras, int moduleId) {
        Activity activity = ActivityStackUtils.getTopActivity();
        // Launches only when a top activity exists, is not finishing, and is not exactly
        // AccessControlActivity. The match is by class name, so subclasses still launch. The
        // intent is started from the top activity, not from the passed context.
        if (activity != null && !activity.isFinishing() && !activity.getClass().getName().equals(AccessControlActivity.class.getName()) && activityClass != null) {
            Intent intent = new Intent(activity, activityClass);
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
    }
}
