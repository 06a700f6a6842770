package com.tuya.community.android.communitysecurity.api;

/**
 * The community home security alarm API of one house.
 */
public interface ITuyaCommunitySecurityAlarmService {
}
