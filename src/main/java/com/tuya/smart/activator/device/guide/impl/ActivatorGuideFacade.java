package com.tuya.smart.activator.device.guide.impl;

import android.app.Activity;

import com.tuya.smart.activator.device.guide.plug.api.bean.ActivatorDeviceGuideQuitBean;

/**
 * The device guide's way out: leaving the guide closes its screen. The pairing flow that takes the quit bean on is
 * not in the tree, so the bean goes no further.
 */
public class ActivatorGuideFacade {

    public static final ActivatorGuideFacade instance = new ActivatorGuideFacade();

    public void quitGuide(Activity activity, ActivatorDeviceGuideQuitBean quitBean) {
        activity.finish();
    }

    /** Leaves the guide for its quit step (a device activated, or the user left): the same way out. */
    public void openQuitGuide(Activity activity, ActivatorDeviceGuideQuitBean quitBean) {
        quitGuide(activity, quitBean);
    }
}
