package com.tuya.community.android.communityservice.api;

/**
 * The community's property company.
 */
public interface ITuyaCommunityProperty {
}
