package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.widget.Toast;

/** The loading dialog under the name some modules use: the same as unnamed.LoadingDialogUtils; and a short tip. */
public class LoadingDialogUtils extends unnamed.LoadingDialogUtils {
    private static Toast tip;

    /** Shows a short tip until {@link #dismissTip()}. */
    public static synchronized void showTip(Context context, String text) {
        dismissTip();
        tip = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        tip.show();
    }

    public static synchronized void dismissTip() {
        if (tip != null) {
            tip.cancel();
            tip = null;
        }
    }
}
