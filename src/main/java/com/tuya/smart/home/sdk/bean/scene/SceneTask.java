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

    /** What runs the task: a device's dps, a device group's dps ("deviceGroupDpIssue"), a delay, another scene, ... */
    private String actionExecutor;

    public String getActionExecutor() {
        return actionExecutor;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    /** The task's action: for a device's dps, the dps to set by dp id. */
    private java.util.Map<String, Object> executorProperty;

    public java.util.Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public void setExecutorProperty(java.util.Map<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }
}
