package com.tuya.community.android.communityservice.api;

/**
 * The service domain of the community SDK.
 */
public interface ITuyaCommunityServiceDomain {
    String getH5Domain();
}
