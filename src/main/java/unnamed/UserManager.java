package unnamed;

import com.tuya.smart.android.user.bean.User;

/** The signed-in user, as the SDK's user model keeps it. */
public final class UserManager {
    private UserManager() {
    }

    public static User getCurrentUser() {
        return com.tuya.smart.common.UserManager.getInstance().getUser();
    }
}
