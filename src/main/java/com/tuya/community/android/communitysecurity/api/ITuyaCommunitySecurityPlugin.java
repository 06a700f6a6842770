package com.tuya.community.android.communitysecurity.api;


/**
 * The home security module's entry, registered under this interface.
 */
public interface ITuyaCommunitySecurityPlugin {
    ITuyaCommunitySecurityService getTuyaCommunitySecurityServiceInstance(String houseId);

    ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmServiceInstance(String houseId);
}
