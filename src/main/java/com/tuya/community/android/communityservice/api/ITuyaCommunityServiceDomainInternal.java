package com.tuya.community.android.communityservice.api;

/**
 * The service domain of the community SDK, as the SDK sets it.
 */
public interface ITuyaCommunityServiceDomainInternal extends ITuyaCommunityServiceDomain {
    void setEnvironmentTag(String environmentTag);
}
