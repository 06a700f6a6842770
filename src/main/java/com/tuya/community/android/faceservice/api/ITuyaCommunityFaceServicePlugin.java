package com.tuya.community.android.faceservice.api;

/**
 * The faceservice module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityFaceServicePlugin {
    ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance();
}
