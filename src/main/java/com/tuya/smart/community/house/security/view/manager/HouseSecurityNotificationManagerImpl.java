/*
 * Shows a security alarm in the foreground: it wakes the screen through the push service, which is
 * looked up once when the class loads, then opens an alarm dialog over the current top activity. A
 * listener on the dialog manager keeps this instance's flag in step with the dialog's visibility,
 * and that flag holds back a second dialog.
 */
package com.tuya.smart.community.house.security.view.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.community.house.security.view.notification.HouseSecurityForegroundAlarmManager;
import com.tuya.smart.utils.ActivityUtils;

public class HouseSecurityNotificationManagerImpl implements IHouseSecurityNotificationManager {
    private static PushCenterService pushCenterService;
    /**
     * Written only by the visibility listener registered in showAlarm.
     */
    private boolean alarmDialogShowing = false;

    static {
        // Resolved once at class load and shared by all instances, so showAlarm checks it for null
        // on every call.
        pushCenterService = (PushCenterService) MicroContext.getServiceManager().getService(PushCenterService.class.getName());
    }

    @Override
    public void showAlarm(Context context, Bundle bundle) {

        if (pushCenterService != null) {
            pushCenterService.wakeUpScreen(MicroContext.getApplication());
        }

        Activity top = ActivityUtils.getTopActivity();
        // Builds no new dialog while the listener's last report was visible.
        if (!alarmDialogShowing) {
            HouseSecurityForegroundAlarmManager manager = new HouseSecurityForegroundAlarmManager(top, bundle);
            manager.setShowListener(new HouseSecurityForegroundAlarmManager.ShowListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    alarmDialogShowing = visible;
                }
            });
            manager.showAlarmDialog();
        }
    }
}
