package com.tuya.smart.home.sdk.bean.scene;

/** A kind of condition a scene can have, as the cloud lists them: what kind of entity it watches. */
public class ConditionRespBean {
    private int entityType;

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }
}
