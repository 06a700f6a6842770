/*
 * Holds one condition's entityId, entityType and entitySubIds as stored values with plain
 * accessors.
 */
package com.tuya.smart.home.sdk.bean.scene;

/**
 * A condition that starts a scene; a tap-to-run scene has none.
 */
public class SceneCondition {
    private String entityId;
    private int entityType;
    /**
     * entitySubIds is held as one String, not a list, and this class does not split it.
     */
    private String entitySubIds;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getEntitySubIds() {
        return entitySubIds;
    }

    public void setEntitySubIds(String entitySubIds) {
        this.entitySubIds = entitySubIds;
    }
}
