package com.tuya.smart.utils;

import android.content.Context;

/** The loading dialog under the short names the media picker calls. */
public final class p extends unnamed.LoadingDialogUtils {
    /** Shows the loading dialog with the message. */
    public static void g(Context context, String message) {
        showLoading(context, message);
    }

    /** Closes the loading dialog. */
    public static void c() {
        dismissLoading();
    }
}
