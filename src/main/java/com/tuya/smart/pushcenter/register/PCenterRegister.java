package com.tuya.smart.pushcenter.register;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tuya.smart.pushcenter.R;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppContextProvider;

/**
 * The push centre: modules register a spec for each message type they handle; a message that a
 * push service delivers goes to the spec of its type, and the notification the spec gives is
 * shown. A tap on it starts the spec's intent, or the app's launcher when the spec set none.
 */
public class PCenterRegister {
    private static final String CHANNEL_ID = "community_push";
    private static final PCenterRegister instance = new PCenterRegister();

    private final Map<String, IPushSpec> specs = new ConcurrentHashMap<>();
    private final AtomicInteger notificationIds = new AtomicInteger();

    private PCenterRegister() {
    }

    public static PCenterRegister getInstance() {
        return instance;
    }

    /** Registers a spec under the message type it answers; a later spec of a type replaces the one before. */
    public void addRegister(IPushSpec spec) {
        specs.put(spec.setMessageType(), spec);
    }

    /** Hands a message to the spec of its type; a message of a type that no spec answers is dropped. */
    public void dispatch(PushCenterBean bean) {
        IPushSpec spec = bean.getMessageType() == null ? null : specs.get(bean.getMessageType());
        if (spec == null) {
            return;
        }
        CommonMeta meta = spec.parser(bean, spec);
        if (meta != null) {
            show(meta);
        }
    }

    private void show(CommonMeta meta) {
        Context context = AppContextProvider.getApplication();
        Intent intent = meta.getIntent() != null ? meta.getIntent()
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = notificationIds.incrementAndGet();
        PendingIntent tap = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(meta.getTitle())
                .setContentText(meta.getContent())
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
