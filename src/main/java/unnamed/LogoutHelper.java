package unnamed;

import android.os.Bundle;

import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * Logs the user out through the SDK; once out, the module apps hear "global_user_event" with
 * "login" false.
 */
public class LogoutHelper {

    public static void logout(final ILogoutCallback callback) {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("login", false);
                Router.invokeEvent("global_user_event", bundle);
                callback.onSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }
}
