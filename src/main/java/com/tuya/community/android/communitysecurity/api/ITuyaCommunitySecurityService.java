package com.tuya.community.android.communitysecurity.api;

/**
 * The security service of one house in the community SDK.
 */
public interface ITuyaCommunitySecurityService {
}
