package com.tuya.community.android.communityservice.api;

/**
 * The web domain of the community services.
 */
public interface ITuyaCommunityServiceDomain {
}
