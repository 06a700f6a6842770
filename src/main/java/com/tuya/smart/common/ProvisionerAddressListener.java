/*
 * Handles the cloud reply for a SIG mesh provisioner address. The returned address, or a random
 * fallback on failure, is recorded in SigMeshManager for the store's mesh id and in the
 * LocalStore. Both outcomes then post the same SuccessNotifier to the store's handler, and neither
 * calls the callback directly.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

import java.security.SecureRandom;

public class ProvisionerAddressListener implements Business.ResultListener {
    public final IResultCallback callback;
    public final LocalStore provisioner;

    public ProvisionerAddressListener(LocalStore provisioner, IResultCallback callback) {
        this.provisioner = provisioner;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object o, String s) {
        Integer resp = (Integer) o;
        L.d("TuyaSigMeshConnectImpl", "getProvisionerAddress fail random");
        // fall back to a random address in 0x6000..0x7FFE
        Integer address = new SecureRandom().nextInt(8191) + 24576;
        SigMeshManager.InstanceHolder.INSTANCE.setSigMeshAddress(address.intValue(), provisioner.meshId);
        provisioner.updateProvisionerAddress(address.intValue());
        provisioner.mHandler.post(new SuccessNotifier(this));
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
        Integer address = (Integer) o;
        L.d("TuyaSigMeshConnectImpl", "getProvisionerAddress success " + address);
        SigMeshManager.InstanceHolder.INSTANCE.setSigMeshAddress(address.intValue(), provisioner.meshId);
        provisioner.updateProvisionerAddress(address.intValue());
        provisioner.mHandler.post(new SuccessNotifier(this));
    }
}
