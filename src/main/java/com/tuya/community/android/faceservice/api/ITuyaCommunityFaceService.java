package com.tuya.community.android.faceservice.api;

/**
 * Face recognition for the doors.
 */
public interface ITuyaCommunityFaceService {
}
