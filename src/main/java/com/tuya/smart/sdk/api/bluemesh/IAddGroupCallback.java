package com.tuya.smart.sdk.api.bluemesh;

/** The answer of a mesh group's creation: the new group's id, or the error. */
public interface IAddGroupCallback {
    void onSuccess(long groupId);

    void onError(String code, String error);
}
