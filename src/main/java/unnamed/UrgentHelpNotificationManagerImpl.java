/*
 * Wakes the screen and shows an urgent-help alarm dialog over the top activity when a push
 * arrives, unless an alarm dialog is already showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.community.urgenthelp.view.api.view.IUrgentHelpNotificationManager;
import com.tuya.community.urgenthelp.view.manager.UrgentHelpForegroundAlarmManager;
import com.tuya.smart.api.PushCenterService;

public class UrgentHelpNotificationManagerImpl implements IUrgentHelpNotificationManager {

    /**
     * The service is looked up once, when the class loads. If it is not found, the screen is
     * simply not woken.
     */
    private static PushCenterService sPushCenterService = (PushCenterService)AppContextProvider.getService(PushCenterService.class.getName());

    private boolean mAlarmActive = false;

    @Override
    public void showNotification(Context context, Bundle data) {
        if (sPushCenterService != null) {
            //亮屏
            sPushCenterService.wakeUpScreen(AppContextProvider.getContext());
        }
        Activity activity;
        activity = ActivityStack.getTopActivity();
        // mAlarmActive changes only through the dialog's show listener, so a new notification is
        // ignored while the current dialog reports that it is showing.
        if (!mAlarmActive) {
            UrgentHelpForegroundAlarmManager mHomeForegroundAlarmManager = new UrgentHelpForegroundAlarmManager(activity, data);
            mHomeForegroundAlarmManager.setShowListener(show -> setAlarmActive(show));
            mHomeForegroundAlarmManager.showAlarmDialog();
        }
    }

    private void setAlarmActive(boolean alarmActive) {
        this.mAlarmActive = alarmActive;
    }
}
