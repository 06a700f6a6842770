package com.tuya.community.android.commonmobile.api;

/**
 * The community's common phone numbers.
 */
public interface ITuyaCommunityCommonMobile {
}
