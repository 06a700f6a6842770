package unnamed;

import com.tuya.smart.common.UserManager;

/** The signed-in session: the SDK's user model, which keeps the user. */
public final class UserSession {
    private UserSession() {
    }

    public static UserManager getUserModel() {
        return UserManager.getInstance();
    }
}
