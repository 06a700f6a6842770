package unnamed;

import android.content.Context;

import com.tuya.smart.common.UserManager;

/**
 * Forgets the session of the user who logged out: the stored user and its session id.
 */
public class SessionCleaner {

    public static void clear(Context context) {
        UserManager.getInstance().removeUser();
    }
}
