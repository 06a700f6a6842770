package com.tuya.community.android.communitysecurity.api;

/**
 * The community home security API of one house.
 */
public interface ITuyaCommunitySecurityService {
}
