/*
 * Posts, replaces and cancels the intercom apply notifications shown for incoming calls. A static
 * map ties each message id to the notification id it was shown under. showApplyNotification
 * records the pair, updateApplyNotification reuses the id to swap in a hang-up notice, and
 * cancelApplyNotification removes both the notification and the entry. Ids come from a
 * synchronized rolling counter. The apply notice opens the given activity with the call's extras,
 * while the hang-up notice routes to the message center through an in-package router action.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.community.visual.R;
import com.tuya.smart.pushcenter.view.NotificationHelper;

import java.util.HashMap;
import java.util.Map;

public final class VisualTalkNotificationManager {

    private static final String TAG = "VisualTalkNotificationManager";
    /**
     * Used for the hang-up channel only; the apply builder shadows it with a channel id taken from
     * a string resource.
     */
    public static final String channelId = NotificationHelper.channels[0];

    /**
     * Shared static state in a plain HashMap with no locking. A missing msgId is stored under the
     * null key, and a second show for the same msgId overwrites the earlier id, leaving the older
     * notification untracked.
     */
    private static Map<String, Integer> msgIdNotificationIds = new HashMap<>();

    public static void showApplyNotification(Activity context, Class<?> activityClass, Bundle bundle) {
        L.d(TAG, "[showVisualTalkApplyNotification] msgId" + bundle.getString("msgId"));
        Notification notification = buildApplyNotification(context, activityClass, bundle);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is recorded before notify, so cancel and update can find it as soon as the
        // notification exists.
        int notificationId = generateNotificationId();
        msgIdNotificationIds.put(bundle.getString("msgId"), notificationId);
        notificationManager.notify(notificationId, notification);
    }

    public static void cancelApplyNotification(Context context, String msgId) {
        L.d(TAG, "[cancelVisualTalkApplyNotification] msgId" + msgId);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unknown msgIds are ignored, and so are ones already cancelled, since the entry is
        // removed after cancelling.
        if (msgIdNotificationIds.containsKey(msgId)) {
            notificationManager.cancel(msgIdNotificationIds.get(msgId));
            msgIdNotificationIds.remove(msgId);
        }
    }

    public static void updateApplyNotification(Activity context, String msgId) {
        L.d(TAG, "[updateVisualTalkApplyNotification] msgId" + msgId);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The hang-up notice is posted only under an id already tracked. The entry stays in the
        // map, so a later cancel still removes it.
        Notification notification = buildHangUpNotification(context);
        if (msgIdNotificationIds.containsKey(msgId)) {
            notificationManager.notify(msgIdNotificationIds.get(msgId), notification);
        }
    }

    private static Notification buildApplyNotification(Activity context, Class<?> activityClass, Bundle bundle) {
        String devId = bundle.getString("devId");
        String sn = bundle.getString("sn");
        String msgId = bundle.getString("msgId");
        String projectId = bundle.getString("project_id");
        String targetAddress = bundle.getString("targetAddress");
        // The label text itself becomes both the channel id and the channel name.
        String channelId = context.getResources().getString(R.string.community_center_menu_cloud_talk);
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("extra_camera_uuid", devId);
        intent.putExtra("sn", sn);
        intent.putExtra("project_id", projectId);
        intent.putExtra("targetAddress", targetAddress);
        intent.putExtra("from_mqtt", true);
        intent.putExtra("msg_id", msgId);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26, and one is created just when absent. The vibration
            // and do-not-disturb settings therefore apply only at first creation, and an existing
            // channel keeps its own. The pattern alternates a 300 ms pause and 1000 ms of
            // vibration eight times.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                channel.setVibrationPattern(new long[]{300, 1000, 300, 1000, 300, 1000, 300, 1000, 300, 1000, 300, 1000, 300, 1000, 300, 1000});
                channel.canBypassDnd();
                channel.setBypassDnd(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            // Below API 26 the channel id is passed, but no channel is created.
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
        }



        // The request code is derived from the device and message ids, so each apply notification
        // keeps its own PendingIntent and extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (devId + "_" + msgId).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Priority MAX and the call category matter on devices without channels. Auto-cancel
        // dismisses the notice on tap without touching the map entry.
        notificationBuilder.setSmallIcon(NotificationIconHelper.getIconRes())
                .setContentText((CharSequence) context.getResources().getString(R.string.ipc_video_apply_for_intercom))
                .setContentTitle((CharSequence) context.getResources().getString(R.string.ipc_video_apply_for_intercom))
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_CALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        return notificationBuilder.build();
    }

    /**
     * 构建对方挂断后的通知栏内容
     */
    private static Notification buildHangUpNotification(Activity context) {
        // An implicit router action restricted to this app's package, carrying the message center
        // url as an extra.
        Intent intent = new Intent("com.tuya.smart.action.router");
        intent.setPackage(AppContextProvider.getAppContext().getPackageName());
        intent.putExtra("url", "tuyaSmart://messageCenter");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
        }
        // Request code 0 makes every hang-up notice share one PendingIntent, whose extras
        // FLAG_UPDATE_CURRENT refreshes each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setSmallIcon(NotificationIconHelper.getIconRes())
                .setContentText((CharSequence) context.getResources().getString(R.string.ipc_video_hang_off))
                .setContentTitle((CharSequence) context.getResources().getString(R.string.ipc_video_hang_off))
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_CALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        return notificationBuilder.build();
    }

    /**
     * Only forgets the msgId mapping. Notifications already shown stay visible and can no longer
     * be cancelled or updated by msgId.
     */
    public static void clearNotifications() {
        msgIdNotificationIds.clear();
    }

    /**
     * Starts at -1, so the first generated id is 20200900; after 20201899 the next is 20200900
     * again.
     */
    private static int sNotificationSeq = -1;

    private static synchronized int generateNotificationId() {
        // Ids cycle through 20200900 to 20201899 in order, so an id repeats only after 1000 others.
        sNotificationSeq = (sNotificationSeq + 1) % 1000;
        return 20200900 + sNotificationSeq;
    }
}
