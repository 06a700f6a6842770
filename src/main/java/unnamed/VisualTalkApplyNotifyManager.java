/*
 * Handles an apply message by posting a call notification instead of opening a screen; tapping it
 * opens the given activity class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.community.visual.manager.IVisualTalkApplyMsgManager;

public class VisualTalkApplyNotifyManager implements IVisualTalkApplyMsgManager {

    private final Class<?> activityClass;

    public VisualTalkApplyNotifyManager(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public void handleApplyMsg(Context context, Bundle bundle, int time) {
        // Skipped when there is no top activity or no target class; the top activity supplies the
        // notification service and resources.
        Activity topActivity = ActivityStackUtils.getTopActivity();
        if (topActivity != null && activityClass != null) {
            VisualTalkNotificationManager.showApplyNotification(topActivity, activityClass, bundle);
        }
    }
}
