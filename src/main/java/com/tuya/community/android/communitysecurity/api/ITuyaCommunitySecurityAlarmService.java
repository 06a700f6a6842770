package com.tuya.community.android.communitysecurity.api;

/**
 * A community SDK service; its members join as the jobs that use them do.
 */
public interface ITuyaCommunitySecurityAlarmService {}
