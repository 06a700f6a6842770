/*
 * Handles an apply message by opening the given activity on top of whatever activity is current,
 * passing the call details along as intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.visual.manager.IVisualTalkApplyMsgManager;

public class VisualTalkApplyActivityManager implements IVisualTalkApplyMsgManager {

    private final Class<?> activityClass;

    public VisualTalkApplyActivityManager(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public void handleApplyMsg(Context context, Bundle bundle, int time) {
        // Nothing starts when there is no current activity or it is finishing. The new activity is
        // launched from that activity, not from the passed context. devId is copied as
        // extra_camera_uuid, and a missing from_mqtt reads as false.
        if (ActivityStack.getCurrentActivity() == null || ActivityStack.getCurrentActivity().isFinishing()) {
            return;
        }

        Context activity = ActivityStack.getCurrentActivity();
        if (activity != null && activityClass != null) {
            Intent intent = new Intent(activity, activityClass);
            intent.putExtra("extra_camera_uuid", bundle.getString("devId"));
            intent.putExtra("sn", bundle.getString("sn"));
            intent.putExtra("project_id", bundle.getString("project_id"));
            intent.putExtra("targetAddress", bundle.getString("targetAddress"));
            intent.putExtra("from_mqtt", bundle.getBoolean("from_mqtt"));
            activity.startActivity(intent);
        }
    }
}
