package com.tuya.community.android.scene.api;

/**
 * The scene module of the community SDK.
 */
public interface ITuyaCommunityScenePlugin {
    ITuyaCommunityScene newSceneInstance(String sceneId);

    ITuyaCommunitySceneManager getCommunitySceneManager();
}
