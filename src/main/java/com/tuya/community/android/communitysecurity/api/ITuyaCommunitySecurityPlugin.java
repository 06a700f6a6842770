package com.tuya.community.android.communitysecurity.api;

/**
 * The security module of the community SDK: the services of one house.
 */
public interface ITuyaCommunitySecurityPlugin {
    ITuyaCommunitySecurityService getTuyaCommunitySecurityServiceInstance(String houseId);

    ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmServiceInstance(String houseId);
}
