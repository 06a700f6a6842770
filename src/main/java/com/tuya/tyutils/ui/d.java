package com.tuya.tyutils.ui;

import android.content.Context;

import unnamed.ToastUtils;

/** The UI utilities' toast, under the short names its callers use: b shows a short message. */
public final class d {
    private d() {
    }

    public static void b(Context context, String message) {
        ToastUtils.showToast(context, message);
    }
}
