package com.tuya.community.android.faceservice.api;

/**
 * The community face recognition API.
 */
public interface ITuyaCommunityFaceService {
}
