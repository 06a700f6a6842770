package com.tuya.community.android.common.api;


/**
 * The common module's entry, registered under this interface.
 */
public interface ITuyaCommunityCommonPlugin {
    ITuyaCommunityPictureManager getCommunityCommonInstance();
}
