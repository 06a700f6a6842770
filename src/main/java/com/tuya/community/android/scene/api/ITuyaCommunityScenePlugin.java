package com.tuya.community.android.scene.api;


/**
 * The scene module's entry, registered under this interface.
 */
public interface ITuyaCommunityScenePlugin {
    ITuyaCommunityScene newSceneInstance(String sceneId);

    ITuyaCommunitySceneManager getCommunitySceneManager();
}
