package com.tuya.community.android.scene.api;

/**
 * One scene of the community SDK.
 */
public interface ITuyaCommunityScene {
}
