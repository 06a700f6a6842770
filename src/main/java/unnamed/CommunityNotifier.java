/*
 * Shows community notices in the notification bar through one shared instance. init must run
 * before showNotice, because showNotice reads the stored context. Each notice gets a new id, so
 * notices stack in the bar instead of replacing one another.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.tuya.smart.personal.R;

/**
 * Tells the user of community news in the notification bar, e.g. points earned.
 */
public class CommunityNotifier {
    /**
     * Created eagerly, when the class loads.
     */
    private static final CommunityNotifier instance = new CommunityNotifier();
    private static final String CHANNEL = "community_notice";
    private Context context;
    private int nextId;

    public static CommunityNotifier getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Stores the application context, so the instance holds no passed-in activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Shows the notice {@code title}; with {@code point}, the points it brings ("+5 points"), else
     * {@code content}.
     */
    public void showNotice(String title, Integer point, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 on, a notice needs a channel. Creating a channel with an existing id
        // again does not fail, so every call does it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.community_notice_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.personal_notice).setContentTitle(title)
                .setContentText(point != null ? context.getString(R.string.community_notice_points, point) : content);
        // Ids start at 1 and count up with each notice.
        manager.notify(++nextId, builder.build());
    }
}
