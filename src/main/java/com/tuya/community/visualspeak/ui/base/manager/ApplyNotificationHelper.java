/*
 * Cancels posted system notifications that are looked up by a message id string. A static map
 * shared by every caller links each message id to the integer notification id used with the
 * Android NotificationManager. cancelApplyNotification looks that id up, cancels the notification
 * and drops the entry. The channel id is read once, at class load, from the push center's channel
 * list.
 */
package com.tuya.community.visualspeak.ui.base.manager;

import android.app.NotificationManager;
import android.content.Context;

import com.tuya.smart.pushcenter.view.NotificationHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.Tracer;

/**
  app visualtalk apply notification helper
 */

public final class ApplyNotificationHelper {
    static {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
    }

    /**
     * Taken from the first element of NotificationHelper.channels when the class initialises, so
     * later reassignment of that array element is not seen here; an empty array would make class
     * loading fail with ArrayIndexOutOfBoundsException.
     */
    public static final String channelId = NotificationHelper.channels[0];
    private static Map<String, Integer> notificationIds = new HashMap<String, Integer>();

    /**
     * When msgId has no entry, the method only fetches the NotificationManager and changes
     * nothing. This includes a null msgId, which HashMap accepts as a key. context must be
     * non-null.
     */
    public static void cancelApplyNotification(Context context, String msgId){
        String logMessage = "[cancelVisualTalkApplyNotification] msgId" + msgId;
        int notificationId;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationIds.containsKey(msgId)){
            // Unboxes the stored Integer; a null value stored under msgId would throw
            // NullPointerException here despite the containsKey check.
            notificationId = notificationIds.get(msgId);
            manager.cancel(notificationId);
            // Removing the entry after cancelling makes a second call with the same msgId a no-op.
            notificationIds.remove(msgId);
        }
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
    }

}
