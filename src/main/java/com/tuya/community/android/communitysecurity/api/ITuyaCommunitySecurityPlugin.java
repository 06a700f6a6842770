package com.tuya.community.android.communitysecurity.api;

/**
 * Gives the home security services of one house.
 */
public interface ITuyaCommunitySecurityPlugin {
    ITuyaCommunitySecurityService getTuyaCommunitySecurityServiceInstance(String houseId);
    ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmServiceInstance(String houseId);
}
