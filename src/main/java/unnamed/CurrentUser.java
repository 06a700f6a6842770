/*
 * Fetches the IBaseUser service from PluginManager on every call, giving static access to the
 * current user.
 */
package unnamed;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.user.api.IBaseUser;

public class CurrentUser {
    public static IBaseUser getCurrentUser() {
        return PluginManager.service(IBaseUser.class);
    }
}
