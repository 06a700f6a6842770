package com.tuya.smart.home.sdk.bean.scene;

/**
 * A task a scene runs.
 */
public class SceneTask {
    private String entityId;
    /** The task's device was deleted: the scene keeps the task but no longer runs it. */
    private boolean devDelMark;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public boolean isDevDelMark() {
        return devDelMark;
    }

    public void setDevDelMark(boolean devDelMark) {
        this.devDelMark = devDelMark;
    }
}
