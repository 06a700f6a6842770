/*
 * Declares the actions on one scene: run it, switch it on or off, and release it, each reporting
 * through a callback.
 */
package com.tuya.community.android.scene.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;

/**
 * One scene of the community SDK.
 */
public interface ITuyaCommunityScene {
    void executeScene(ITuyaCommunityCallback callback);

    void enableScene(ITuyaCommunityCallback callback);

    void disableScene(ITuyaCommunityCallback callback);

    void onDestroy();
}
