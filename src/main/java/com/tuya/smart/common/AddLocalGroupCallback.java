/*
 * Adapts a plain success/error result into calls on the group callback held by a
 * MeshProvisionResultListener, carrying the group id and name it was built with.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class AddLocalGroupCallback implements IResultCallback {
    public final MeshProvisionResultListener activator;
    public final String groupId;
    public final String groupName;

    public AddLocalGroupCallback(MeshProvisionResultListener activator, String groupId, String groupName) {
        this.activator = activator;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    /**
     * The incoming errorCode is dropped and a fixed code is reported with the original message;
     * activator.callback must be an AddGroupCallbackImpl or the cast throws ClassCastException.
     */
    @Override
    public void onError(String errorCode, String error) {
        ((BlueMeshActivatorImpl.AddGroupCallbackImpl)activator.callback).getCallback().onError("210036",error);
    }

    /**
     * Reports the stored group id and name, not values from the result.
     */
    @Override
    public void onSuccess() {
        ((BlueMeshActivatorImpl.AddGroupCallbackImpl)activator.callback).onGroupAddSuccess(groupId, groupName);
    }
}
