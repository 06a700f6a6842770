package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import unnamed.LoadingDialogUtils;

/**
 * Short messages shown for a given time in milliseconds, under the name the intercom code calls them by; and the
 * loading dialog under the short names the community navigator calls ({@code s} shows it, {@code g} dismisses it).
 */
public final class b {
    private b() {
    }

    /** A success message. */
    public static void x(Context context, int resId, int duration) {
        showFor(context, context.getString(resId), duration);
    }

    /** A failure message. */
    public static void m(Context context, int resId, int duration) {
        showFor(context, context.getString(resId), duration);
    }

    public static void o(Context context, String text, int duration) {
        showFor(context, text, duration);
    }

    private static void showFor(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, duration);
    }

    public static void s(Context context) {
        LoadingDialogUtils.showLoading(context);
    }

    public static void g() {
        LoadingDialogUtils.dismissLoading();
    }
}
