package com.tuya.community.android.scene.api;

/**
 * Gives the scene services.
 */
public interface ITuyaCommunityScenePlugin {
    ITuyaCommunityScene newSceneInstance(String sceneId);
    ITuyaCommunitySceneManager getCommunitySceneManager();
}
