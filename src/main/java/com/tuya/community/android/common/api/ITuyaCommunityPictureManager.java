package com.tuya.community.android.common.api;

/**
 * Uploads and manages pictures.
 */
public interface ITuyaCommunityPictureManager {
}
