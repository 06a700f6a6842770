package com.tuya.community.android.communitysecurity.api;

/**
 * The communitysecurity module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunitySecurityPlugin {
    ITuyaCommunitySecurityService getTuyaCommunitySecurityServiceInstance(String familyId);

    ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmServiceInstance(String familyId);
}
