package com.tuya.smart.home.sdk.bean.scene;

/** A condition kind as a scene's editor offers it, made from the cloud's record. */
public class ConditionActionBean {
    private int entityType;

    public ConditionActionBean(ConditionRespBean resp) {
        this.entityType = resp.getEntityType();
    }

    public int getEntityType() {
        return entityType;
    }
}
