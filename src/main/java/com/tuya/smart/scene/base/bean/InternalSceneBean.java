/*
 * Extends the SDK scene bean with two extra fields: a flag marking a scene as internal and a
 * separate internal id string. Neither setter checks its input, and the fields default to false
 * and null.
 */
package com.tuya.smart.scene.base.bean;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

public class InternalSceneBean extends SceneBean {

    private boolean internalScene;

    private String internalSceneId;

    public boolean isInternalScene() {
        return internalScene;
    }

    public void setInternalScene(boolean internalScene) {
        this.internalScene = internalScene;
    }

    public String getInternalSceneId() {
        return internalSceneId;
    }

    public void setInternalSceneId(String internalSceneId) {
        this.internalSceneId = internalSceneId;
    }
}
