package com.tuya.community.android.commonmobile.api;

/**
 * The property phone book service of the community SDK.
 */
public interface ITuyaCommunityCommonMobile {
}
