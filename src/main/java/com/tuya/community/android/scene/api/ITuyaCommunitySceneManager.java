package com.tuya.community.android.scene.api;

/**
 * The community scenes outside a home: device scene tab, security scene switches.
 */
public interface ITuyaCommunitySceneManager {
}
