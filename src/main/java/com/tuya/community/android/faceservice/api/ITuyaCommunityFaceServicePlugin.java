package com.tuya.community.android.faceservice.api;

/**
 * Gives the face service.
 */
public interface ITuyaCommunityFaceServicePlugin {
    ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance();
}
