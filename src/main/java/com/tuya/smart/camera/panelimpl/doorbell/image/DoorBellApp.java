package com.tuya.smart.camera.panelimpl.doorbell.image;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.camera.utils.IntentUtils;

import unnamed.ModuleApp;

/**
 * Answers the route camera_action (a doorbell call, from its push) with the call screen.
 */
public class DoorBellApp extends ModuleApp {
    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        if (TextUtils.equals(target, "camera_action")) {
            IntentUtils.startActivity(context, bundle, requestCode, DoorBellActivity.class);
        }
    }
}
