package com.tuya.smart.android.common.utils;

import android.content.Context;

/**
 * Resource look-ups for the SDK's notifications.
 */
public class NotificationHelper {

    /** The app's string id of that resource name; 0 where the app has none. */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
