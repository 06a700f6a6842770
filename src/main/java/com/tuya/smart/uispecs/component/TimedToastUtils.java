/*
 * Shows a toast and cancels it once the given number of milliseconds has passed. The success,
 * failure and text entry points differ only in where the text comes from, a string resource or a
 * plain string.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short messages shown for a given time in milliseconds. */
public final class TimedToastUtils {
    private TimedToastUtils() {
    }

    /** A success message. */
    public static void showSuccess(Context context, int resId, int duration) {
        showFor(context, context.getString(resId), duration);
    }

    /** A failure message. */
    public static void showFailure(Context context, int resId, int duration) {
        showFor(context, context.getString(resId), duration);
    }

    public static void showText(Context context, String text, int duration) {
        showFor(context, text, duration);
    }

    private static void showFor(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        // The cancel is posted to the main looper, so the delay counts from the show call; for
        // example, 1500 ends the toast after 1.5 s.
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, duration);
    }
}
