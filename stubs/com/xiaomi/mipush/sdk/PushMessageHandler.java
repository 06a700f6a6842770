package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Stands in for the phone maker's push library's message handler (not rebuilt; the app's messages come
 * through com.community.push.PushService): the service intent a push hands on is started as it is.
 */
public class PushMessageHandler {

    public static void a(Context context, Intent serviceIntent) {
        context.startService(serviceIntent);
    }
}
