package com.tuya.community.android.communityservice.api;

/**
 * The service configuration list of the community SDK.
 */
public interface ITuyaCommunityServiceConfigurationList {
}
