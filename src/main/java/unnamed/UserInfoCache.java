package unnamed;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * Tells the pages that show the user (the personal centre) that the stored user changed.
 */
public class UserInfoCache {

    public static void refresh() {
        TuyaSdk.getEventBus().post(new UserInfoUpdateEvent());
    }
}
