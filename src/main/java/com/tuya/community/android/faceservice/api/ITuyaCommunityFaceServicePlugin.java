package com.tuya.community.android.faceservice.api;


/**
 * The face service module's entry, registered under this interface.
 */
public interface ITuyaCommunityFaceServicePlugin {
    ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance();
}
