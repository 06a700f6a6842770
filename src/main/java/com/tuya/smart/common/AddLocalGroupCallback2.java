/*
 * Relays the outcome of adding a local group to the AddGroupCallbackImpl held by the activator,
 * passing the mesh and group ids on success.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class AddLocalGroupCallback2 implements IResultCallback {
    public final MeshProvisionResultListener activator;
    public final String meshId;
    public final String groupId;

    public AddLocalGroupCallback2(MeshProvisionResultListener activator, String meshId, String groupId) {
        this.activator = activator;
        this.meshId = meshId;
        this.groupId = groupId;
    }

    @Override
    public void onError(String code, String error) {
        AddGroupCallbackImpl addGroupCallbackImpl = (AddGroupCallbackImpl) activator.callback;
        // The incoming error code is dropped and replaced by a fixed code; only the error message
        // is passed on.
        addGroupCallbackImpl.callback.onError("210036", error);
    }

    @Override
    public void onSuccess() {
        ((AddGroupCallbackImpl) activator.callback).addLocalGroupSuccess(meshId, groupId);
    }
}
