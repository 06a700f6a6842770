package unnamed;

import com.tuya.smart.community.house.security.view.R;

/**
 * The small icon of the app's notifications.
 */
public class NotificationIconHelper {

    public static int getIconRes() {
        return R.drawable.community_house_security_notification;
    }
}
