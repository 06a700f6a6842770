package com.tuya.community.android.faceservice.api;

/**
 * The face module of the community SDK.
 */
public interface ITuyaCommunityFaceServicePlugin {
    ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance();
}
