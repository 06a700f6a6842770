package com.tuya.community.android.scene.bean;

import java.util.Map;

/**
 * One action of a community scene: the device (entityId) and the data points it sets.
 */
public class CommunitySceneTask {
    private String entityId;
    private Map<String, Object> executorProperty;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public void setExecutorProperty(Map<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }
}
