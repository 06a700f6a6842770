package com.tuya.smart.ipc.panel.api.dialog;

import android.content.Context;

/** A camera panel's toast. */
public interface IToast {
    void showToast(Context context, String text, int duration);
}
