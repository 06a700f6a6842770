package com.tuya.smart.scene.model;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

/**
 * The scene pages' scene: the SDK's scene bean as the cloud gives it (name, cover, enabled flag, conditions).
 */
public class NormalScene extends SceneBean {
}
