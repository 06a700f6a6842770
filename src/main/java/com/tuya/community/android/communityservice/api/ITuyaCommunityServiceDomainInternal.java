package com.tuya.community.android.communityservice.api;


/**
 * The service domain as the SDK itself sets it.
 */
public interface ITuyaCommunityServiceDomainInternal {
    void setEnvironmentTag(String environmentTag);
}
