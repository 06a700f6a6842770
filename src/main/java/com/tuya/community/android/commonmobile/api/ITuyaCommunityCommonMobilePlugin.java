package com.tuya.community.android.commonmobile.api;

/**
 * The commonmobile module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityCommonMobilePlugin {
    ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance();
}
