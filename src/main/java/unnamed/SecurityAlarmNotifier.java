/*
 * Handles a security alarm by waking the screen through the push service when that service exists,
 * then posting a system notification built by SecurityNotificationHelper from the alarm bundle,
 * but only when a top activity is available.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.community.house.security.view.manager.IHouseSecurityNotificationManager;

public class SecurityAlarmNotifier implements IHouseSecurityNotificationManager {

    /**
     * Resolved once at class load; null skips the wake-up.
     */
    private static PushCenterService pushService = (PushCenterService) AppContextProvider.getServiceManager().getService(PushCenterService.class.getName());

    @Override
    public void showAlarm(Context context, Bundle param) {
        if (pushService != null) {
            pushService.wakeUpScreen(AppContextProvider.getAppContext());
        }
        Activity activity = ActivityStackHelper.getTopActivity();
        if (activity != null) {
            SecurityNotificationHelper.showNotification(activity, param);
        }
    }
}
