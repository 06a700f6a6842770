package com.tuya.community.android.faceservice.api;

/**
 * A community SDK service; its members join as the jobs that use them do.
 */
public interface ITuyaCommunityFaceService {}
