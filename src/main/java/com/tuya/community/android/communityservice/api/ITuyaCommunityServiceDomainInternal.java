package com.tuya.community.android.communityservice.api;

/**
 * The SDK's own side of the service domain: the environment it serves.
 */
public interface ITuyaCommunityServiceDomainInternal {
    void setEnvironmentTag(String environmentTag);
}
