package com.tuya.community.android.communitysecurity.api;

/**
 * Home security alarms of one house.
 */
public interface ITuyaCommunitySecurityAlarmService {
}
