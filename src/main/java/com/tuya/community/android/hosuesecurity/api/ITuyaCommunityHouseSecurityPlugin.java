package com.tuya.community.android.hosuesecurity.api;

/**
 * The house security module of the community SDK, registered under this interface.
 */
public interface ITuyaCommunityHouseSecurityPlugin {
    ITuyaCommunityHouseSecurity getTuyaCommunityHouseSecurityInstance();
}
