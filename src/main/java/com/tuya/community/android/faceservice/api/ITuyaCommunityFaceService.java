package com.tuya.community.android.faceservice.api;

/**
 * The face service of the community SDK.
 */
public interface ITuyaCommunityFaceService {
}
