package com.tuya.smart.home.sdk.bean.scene.dev;

import com.tuya.smart.home.sdk.bean.scene.ConditionActionBean;

/** One entry of the list of condition kinds a scene can be given, made from the condition kind. */
public class TaskListBean {
    private int entityType;

    public TaskListBean(ConditionActionBean condition) {
        this.entityType = condition.getEntityType();
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }
}
