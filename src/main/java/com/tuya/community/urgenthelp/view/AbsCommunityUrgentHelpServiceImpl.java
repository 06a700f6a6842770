/*
 * Opens the urgent-help send-message dialog activity, either with no extras or with project, home
 * and room IDs attached.
 */
package com.tuya.community.urgenthelp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.community.urgenthelp.view.activity.UrgentHelpSendMsgDialogActivity;
import com.tuya.community.urgenthelp.view.api.AbsCommunityUrgentHelpService;

import unnamed.ActivityNavigator;

public class AbsCommunityUrgentHelpServiceImpl extends AbsCommunityUrgentHelpService {


    @Override
    public void openUrgentHelp(Context context) {
        Intent intent = new Intent(context, UrgentHelpSendMsgDialogActivity.class);
        // The context is cast to Activity, so callers must pass an Activity. The request code
        // passed is 3.
        ActivityNavigator.navigate((Activity) context, intent, 3, false);
    }

    @Override
    public void openUrgentHelpForRoom(Context context, String projectId, String houseId, String roomId) {
        Intent intent = new Intent(context, UrgentHelpSendMsgDialogActivity.class);
        // These extra keys match the ones the MQTT handler and the push parser use for the same
        // values.
        intent.putExtra("project_id",projectId);
        intent.putExtra("homeId",houseId);
        intent.putExtra("room_id",roomId);
        ActivityNavigator.navigate((Activity) context, intent, 3, false);
    }
}
