package com.tuya.community.android.common.api;

/**
 * The picture service of the community SDK.
 */
public interface ITuyaCommunityPictureManager {
}
