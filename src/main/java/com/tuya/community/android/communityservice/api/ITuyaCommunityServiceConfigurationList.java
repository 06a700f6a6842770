package com.tuya.community.android.communityservice.api;

/**
 * The community's configured services.
 */
public interface ITuyaCommunityServiceConfigurationList {
}
