/*
 * Declares a service whose subclasses open a monitor page for a space given by id and name.
 */
package com.tuya.smart.public_monitor_api;

import android.app.Activity;

import unnamed.BaseService;

public abstract class AbsSmartPublicMonitorService extends BaseService{

    public abstract void openMonitorPage(Activity activity, String spaceId, String spaceName);
}
