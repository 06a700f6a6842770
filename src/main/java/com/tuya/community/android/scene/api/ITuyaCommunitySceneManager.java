package com.tuya.community.android.scene.api;

/**
 * The community scene service of the SDK.
 */
public interface ITuyaCommunitySceneManager {
}
