package com.tuya.community.android.commonmobile.api;

/**
 * The community common phone numbers API.
 */
public interface ITuyaCommunityCommonMobile {
}
