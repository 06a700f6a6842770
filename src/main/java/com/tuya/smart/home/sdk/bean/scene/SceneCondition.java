package com.tuya.smart.home.sdk.bean.scene;

/**
 * A condition that starts a scene; a tap-to-run scene has none.
 */
public class SceneCondition {
    private String entityId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}
