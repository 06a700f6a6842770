package com.tuya.community.android.communitysecurity.api;

/**
 * Home security of one house.
 */
public interface ITuyaCommunitySecurityService {
}
