package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

/** Stands in for the phone maker's push library's logger: an error goes to the platform log. */
public class b {

    public static void a(Throwable throwable) {
        Log.e("MiPush", "push library error", throwable);
    }
}
