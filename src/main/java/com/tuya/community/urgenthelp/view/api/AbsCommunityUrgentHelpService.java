/*
 * Declares the service contract for opening the urgent-help screen, either generally or for a
 * given project, house and room.
 */
package com.tuya.community.urgenthelp.view.api;

import android.content.Context;

import unnamed.BaseService;

public abstract class AbsCommunityUrgentHelpService extends BaseService {
    public abstract void openUrgentHelp(Context context);
    public abstract void openUrgentHelpForRoom(Context contex, String projectId, String houseId, String roomId);
}
