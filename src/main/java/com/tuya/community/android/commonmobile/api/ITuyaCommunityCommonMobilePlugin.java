package com.tuya.community.android.commonmobile.api;

/**
 * The property phone book module of the community SDK.
 */
public interface ITuyaCommunityCommonMobilePlugin {
    ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance();
}
