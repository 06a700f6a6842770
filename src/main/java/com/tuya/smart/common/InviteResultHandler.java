/*
 * Reports a failed invite command for the device in searchBean to the activator behind
 * owner.listener, using code "21002" and the failure code appended to the message text; a
 * successful command does nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class InviteResultHandler implements CallbackHolder.CommandCallback {
    public final SigMeshProvisioner owner;
    public final SearchDeviceBean searchBean;

    public InviteResultHandler(SigMeshProvisioner aSigMeshProvisioner, SearchDeviceBean aSearchDeviceBean) {
        owner = aSigMeshProvisioner;
        searchBean = aSearchDeviceBean;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        CallbackMarker2 mCallback = owner.listener;
        // A null listener drops the failure silently; a non-null one must be a
        // MeshDeviceActivator.ProvisioningCallbackImpl, or the cast throws ClassCastException.
        if (mCallback != null) {
            ((MeshDeviceActivator.ProvisioningCallbackImpl) mCallback).outer.notifyInviteError(searchBean, "21002", "invite fail " + errorCode, false);
        }
    }

    @Override
    public void onSuccess() {
    }
}
