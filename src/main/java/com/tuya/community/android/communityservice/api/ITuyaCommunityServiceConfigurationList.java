package com.tuya.community.android.communityservice.api;

/**
 * The community service configuration list API.
 */
public interface ITuyaCommunityServiceConfigurationList {
}
