package com.tuya.community.android.scene.api;

/**
 * The scene module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityScenePlugin {
    ITuyaCommunityScene newSceneInstance(String id);

    ITuyaCommunitySceneManager getCommunitySceneManager();
}
