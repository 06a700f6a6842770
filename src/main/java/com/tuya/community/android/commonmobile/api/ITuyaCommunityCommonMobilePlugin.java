package com.tuya.community.android.commonmobile.api;

/**
 * Gives the common phone numbers service.
 */
public interface ITuyaCommunityCommonMobilePlugin {
    ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance();
}
