package com.tuya.community.visualspeak.ui.base.manager;

import android.content.Context;

/** The call notifications ({@link ApplyNotificationHelper}) under the name the door call screen uses. */
public final class a {
    private a() {
    }

    public static void a(Context context, String msgId) {
        ApplyNotificationHelper.cancelApplyNotification(context, msgId);
    }
}
