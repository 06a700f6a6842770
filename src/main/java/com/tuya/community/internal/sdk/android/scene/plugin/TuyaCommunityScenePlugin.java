/*
 * Backs ITuyaCommunityScenePlugin in two ways: it builds a new scene object for each scene id, and
 * it obtains the scene manager from its getInstance factory.
 */
package com.tuya.community.internal.sdk.android.scene.plugin;

import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.scene.api.ITuyaCommunityScenePlugin;

import unnamed.CommunitySceneImpl;
import unnamed.CommunitySceneManagerImpl;

public class TuyaCommunityScenePlugin implements ITuyaCommunityScenePlugin {

    @Override
    public ITuyaCommunityScene newSceneInstance(String sceneId) {
        // The id string is forwarded unchecked, and each call allocates a separate object, even
        // when the id repeats.
        return new CommunitySceneImpl(sceneId);
    }

    @Override
    public ITuyaCommunitySceneManager getCommunitySceneManager() {
        return CommunitySceneManagerImpl.getInstance();
    }
}
