/*
 * The face service entry point for callers that look up ITuyaCommunityFaceServicePlugin. It has no
 * fields of its own, so all face service state sits in CommunityFace.
 */
package com.tuya.community.internal.sdk.android.faceservice.plugin;

import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceServicePlugin;

import unnamed.CommunityFace;

/**
 * Returns the shared CommunityFace instance on every call.
 */
public class TuyaCommunityFaceServicePlugin implements ITuyaCommunityFaceServicePlugin {
    @Override
    public ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance() {
        return CommunityFace.getInstance();
    }
}
