package com.tuya.community.visualspeak.api;

import android.app.Activity;

import unnamed.BaseService;

/** The public cameras' service: opens a community's cameras for a room. */
public abstract class AbsPublicMonitorService extends BaseService {
    public abstract void startPublicMonitor(Activity activity, String communityId, String roomId, String deviceId);
}
