package com.tuya.community.android.communitysecurity.api;

/**
 * The security alarm service of one house in the community SDK.
 */
public interface ITuyaCommunitySecurityAlarmService {
}
