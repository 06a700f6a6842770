package com.tuya.community.android.scene.api;

/**
 * One scene.
 */
public interface ITuyaCommunityScene {
}
