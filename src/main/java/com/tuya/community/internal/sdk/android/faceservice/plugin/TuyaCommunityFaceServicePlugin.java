package com.tuya.community.internal.sdk.android.faceservice.plugin;

import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceServicePlugin;

import unnamed.FaceService;

/**
 * Returns the shared FaceService instance on every call.
 */
public class TuyaCommunityFaceServicePlugin implements ITuyaCommunityFaceServicePlugin {
    @Override
    public ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance() {
        return FaceService.getInstance();
    }
}
