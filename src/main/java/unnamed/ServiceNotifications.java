/*
 * Sets up a notification channel and builds the ongoing notification for a running service,
 * filling any missing title or text from string resources with the app name as fallback. On
 * Android O and later a notification is only shown under a channel that already exists, so the
 * channel id given to buildRunningNotification needs to have gone through createChannel first.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.NotificationHelper;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.sdk.TuyaBaseSdk;

/**
 * Notification helpers for the running service.
 */
public class ServiceNotifications {

    /**
     * Public and mutable, and not read by any method in this class.
     */
    public static int notificationId = 345;

    /**
     * Create the system notification channel
     */
    public static void createChannel(Context context, String channelId) {
        String channelDescription = null;
        // Any failure looking up the channel name is ignored, and the name then falls back to
        // default_channel below.
        try {
            channelDescription = TuyaBaseSdk.getApplication().getString(NotificationHelper.getStringId(TuyaBaseSdk.getApplication(),"push_channel_default"));
        } catch (Exception e) {

        }
        // NotificationChannel exists only from API 26, so older devices create nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    TextUtils.isEmpty(channelDescription) ? "default_channel" : channelDescription,
                    NotificationManager.IMPORTANCE_DEFAULT);
            getNotificationManager(context).createNotificationChannel(channel);
        }
    }

    /**
     * Builds the notification shown while the service is running.
     */
    public static Notification buildRunningNotification(
            Context context, String tips, String content, String channelId) {
        String title = tips;
        String text = content;
        // Empty or null tips gets the service_running_tips_title resource, with the app name
        // followed by is running passed as the default text.
        if (TextUtils.isEmpty(title)) {
            title = TuyaUtil.getString(TuyaSmartSdk.getApplication(), "service_running_tips_title",
                    TuyaUtil.getApplicationName(TuyaSmartSdk.getApplication()) + " is running");
        }
        if (TextUtils.isEmpty(text)) {
            text = TuyaUtil.getString(TuyaSmartSdk.getApplication(), "service_running_tips_content",
                    TuyaUtil.getApplicationName(TuyaSmartSdk.getApplication()));
        }
        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(
                context.getPackageName());
        PendingIntent contentIntent = null;
        // FLAG_IMMUTABLE needs API 23, so below M no content intent is attached to the
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Priority 0 is the default level; the notification is ongoing, so the user cannot swipe
        // it away, while auto-cancel removes it when tapped.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setPriority(0)
                .setCategory(Notification.CATEGORY_NAVIGATION)
                .setContentIntent(contentIntent) // Start intent
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(TuyaUtil.getDrawableResId(TuyaSmartSdk.getApplication(), "ic_launcher",
                        android.R.drawable.sym_def_app_icon))
                .setAutoCancel(true)
                .setOngoing(true)
                .build();

        return notification;
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
