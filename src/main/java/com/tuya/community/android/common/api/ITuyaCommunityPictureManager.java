package com.tuya.community.android.common.api;

/**
 * The community picture API.
 */
public interface ITuyaCommunityPictureManager {
}
