package com.tuya.smart.home.sdk.bean.scene;

/**
 * The cloud's answer to a scene log query, as the scene log listener hands it on.
 */
public class SceneLogResBean {
}
