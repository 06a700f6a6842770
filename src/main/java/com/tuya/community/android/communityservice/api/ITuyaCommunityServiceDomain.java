package com.tuya.community.android.communityservice.api;

/**
 * The community service domain API.
 */
public interface ITuyaCommunityServiceDomain {
}
