/*
 * Turns an alarm bundle into a high-priority system notification that opens the security home
 * screen for the alarm's project, home and room. showNotification reads five string fields from
 * the bundle, buildNotification creates the channel on first use, wraps the target intent in a
 * PendingIntent and sets the title and text, and the result is posted under a random id.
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

import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.activity.CommunityHouseSecurityHomeActivity;

import java.util.Random;

public class SecurityNotificationHelper {

    public static void showNotification(Activity activity, Bundle param) {
        // A null bundle or a missing key leaves the field as an empty string.
        String placeNickName = "";
        String deviceName = "";
        String projectId ="";
        String homeId = "";
        String roomId = "";
        if (param != null) {
            if (param.containsKey("defenceAreaName")) {
                placeNickName = param.getString("defenceAreaName");
            }
            if (param.containsKey("deviceName")) {
                deviceName = param.getString("deviceName");
            }
            if (param.containsKey("projectId")) {
                projectId = param.getString("projectId");
            }
            if (param.containsKey("homeId")) {
                homeId = param.getString("homeId");
            }
            if (param.containsKey("roomId")) {
                roomId = param.getString("roomId");
            }
        }

        Notification notification = buildNotification(activity, placeNickName, deviceName, projectId, homeId, roomId);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(generateId(), notification);
    }


    private static Notification buildNotification(Activity activity, String placeNickName, String deviceName, String projectId, String homeId, String roomId) {
        // This localized string serves as both the channel id and its visible name.
        String channelID = activity.getResources().getString(R.string.ty_community_security_main);
        NotificationCompat.Builder builder = null;
        Intent intent = new Intent(activity, CommunityHouseSecurityHomeActivity.class);
        intent.putExtra(CommunityHouseSecurityHomeActivity.ExtraKeys.getProjectIdKey(), projectId);
        intent.putExtra(CommunityHouseSecurityHomeActivity.ExtraKeys.getHomeIdKey(), homeId);
        intent.putExtra(CommunityHouseSecurityHomeActivity.ExtraKeys.getRoomIdKey(), roomId);

        NotificationManager notificationManager = (NotificationManager) activity
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8.0 and later require a channel, and the app can't change a channel's vibration
        // or importance once it exists, so the channel is created only when absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelID) == null) {
                NotificationChannel channel = new NotificationChannel(channelID, channelID,
                        NotificationManager.IMPORTANCE_HIGH);
                // Android reads this as alternating millisecond durations starting with a pause:
                // 300 off, then 1000 on, four times over.
                long[] vibratePattern = {300, 1000, 300, 1000, 300, 1000, 300, 1000};
                channel.setVibrationPattern(vibratePattern);
                channel.canBypassDnd();
                channel.setBypassDnd(true);
                // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(activity, channelID);
        } else {
            // Before 8.0 NotificationCompat ignores the channel id.
            builder = new NotificationCompat.Builder(activity, channelID);

        }
        // The request code is derived from the project, home and room, so alarms for different
        // places keep separate PendingIntents and each notification opens its own extras.
        int requestCode = (projectId + "|" + homeId + "|" + roomId).hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // PRIORITY_MAX sets importance before 8.0, "msg" is NotificationCompat.CATEGORY_MESSAGE,
        // and setAutoCancel removes the notification once tapped.
        builder.setSmallIcon(NotificationIconHelper.getIconRes())
                .setContentTitle((CharSequence) deviceName)
                .setContentText((CharSequence) placeNickName)
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory("msg")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);


        return builder.build();
    }

    private static int generateId() {
        // nextInt(1000) gives 0 to 999, so ids range from 20201231 to 20202230; an id can repeat,
        // and notify with an id already shown replaces that notification.
        return new Random().nextInt(1000) + 20201231;
    }
}
