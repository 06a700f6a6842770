/*
 * Serves the panel API's IToast by passing text and duration straight to CameraToastUtil, which
 * shows an Android Toast.
 */
package com.tuya.smart.camera.panelimpl.dialog.utils;

import android.content.Context;

import com.tuya.smart.ipc.panel.api.dialog.IToast;

/** The camera panels' toast: {@link CameraToastUtil}'s. */
public class ToastAdapter implements IToast {
    @Override
    public void showToast(Context context, String text, int duration) {
        CameraToastUtil.showToast(context, text, duration);
    }
}
