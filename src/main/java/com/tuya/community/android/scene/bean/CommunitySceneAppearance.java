package com.tuya.community.android.scene.bean;

/**
 * The covers a scene may take, as the cloud gives them.
 */
public class CommunitySceneAppearance {
}
