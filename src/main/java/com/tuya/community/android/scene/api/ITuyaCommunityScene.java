package com.tuya.community.android.scene.api;

/**
 * One community scene.
 */
public interface ITuyaCommunityScene {
}
