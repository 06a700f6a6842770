package com.tuya.community.android.scene.api;

/**
 * The scenes of a house.
 */
public interface ITuyaCommunitySceneManager {
}
