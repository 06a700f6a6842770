package com.tuya.smart.home.sdk.bean.scene;

/**
 * A task a scene runs.
 */
public class SceneTask {
    private String entityId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}
