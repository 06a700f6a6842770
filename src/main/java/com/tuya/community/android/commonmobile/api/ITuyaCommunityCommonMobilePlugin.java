package com.tuya.community.android.commonmobile.api;


/**
 * The common phone numbers module's entry, registered under this interface.
 */
public interface ITuyaCommunityCommonMobilePlugin {
    ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance();
}
