/*
 * A factory for two security services. Each call builds a new SecurityAlarmService or
 * SecurityService for the given event id. Nothing is stored or reused, so two calls with the same
 * event id yield two distinct objects, and callers must keep the one they want to go on using.
 */
package com.tuya.community.internal.sdk.android.communitysecurity.plugin;

import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityAlarmService;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityPlugin;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityService;

import unnamed.SecurityAlarmService;
import unnamed.SecurityService;

/**
 * Keeps no fields, so any number of callers may share the single registered instance.
 */
public class TuyaCommunitySecurityPugin implements ITuyaCommunitySecurityPlugin{
    @Override
    public ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmServiceInstance(String eventId) {
        return new SecurityAlarmService(eventId);
    }

    @Override
    public ITuyaCommunitySecurityService getTuyaCommunitySecurityServiceInstance(String eventId) {
        return new SecurityService(eventId);
    }
}
