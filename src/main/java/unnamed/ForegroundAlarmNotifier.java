/*
 * Handles a security alarm by waking the screen and showing a foreground alarm dialog over the
 * current activity, unless this instance's dialog is already visible. The dialog manager's
 * visibility callback keeps alarmShowing in step, so an alarm that arrives while the dialog is up
 * shows nothing new.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.community.house.security.view.manager.IHouseSecurityNotificationManager;
import com.tuya.smart.community.house.security.view.notification.HouseSecurityForegroundAlarmManager;

public class ForegroundAlarmNotifier implements IHouseSecurityNotificationManager {

    /**
     * Looked up once when the class loads; when the service is absent the screen is not woken.
     */
    private static PushCenterService pushService = (PushCenterService) AppContextProvider.getServiceManager().getService(PushCenterService.class.getName());
    private boolean alarmShowing = false;

    @Override
    public void showAlarm(Context context, Bundle param) {
        if (pushService != null) {
            pushService.wakeUpScreen(AppContextProvider.getAppContext());
        }
        Activity activity = ActivityStack.getCurrentActivity();
        if (!alarmShowing) {
            HouseSecurityForegroundAlarmManager manager = new HouseSecurityForegroundAlarmManager(activity, param);
            manager.setShowListener(new HouseSecurityForegroundAlarmManager.ShowListener() {
                @Override
                public void onVisibilityChanged(boolean isShow) {
                    alarmShowing = isShow;
                }
            });
            manager.showAlarmDialog();
        }

    }
}
