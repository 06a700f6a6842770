package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Pairs the SIG mesh devices found by a search into the builder's SIG mesh: the BLE mesh activation's cloud steps
 * and results, with the SIG mesh provisioning run ({@link SigMeshProvisioningActivator}) as its controller. A device
 * the run has provisioned joins the mesh in the cloud before it is reported.
 */
public class TuyaSigMeshActivatorImpl extends TuyaBlueMeshActivatorImpl {

    public TuyaSigMeshActivatorImpl(TuyaSigMeshActivatorBuilder builder) {
        super(builder);
    }

    @Override
    public void initActivator() {
        SigMeshActivatorParams params = new SigMeshActivatorParams();
        params.devices = builder.getSearchDeviceBeans();
        params.networkName = ((TuyaSigMeshActivatorBuilder) builder).getSigMeshBean().getNetWorkkey();
        params.callback = new SigMeshProvisionCallback() {
            @Override
            public void onDeviceReady(SearchDeviceBean device, String status) {
                activatorCallback.onDeviceReady(device, status);
            }

            @Override
            public void onDeviceFailed(SearchDeviceBean device, String status, String deviceId) {
                activatorCallback.onDeviceFailed(device, status, deviceId);
            }

            @Override
            public void onFinish() {
                activatorCallback.onFinish();
            }

            @Override
            public void onDeviceFound(SearchDeviceBean device) {
                addToMesh(device);
            }
        };
        params.timeoutSeconds = (int) builder.getTimeOut();
        activator = ApplicationUtils.createSigMeshProvisioningActivator(params);
    }

    /** Adds the provisioned device to the SIG mesh in the cloud (its MAC, node address, product and version). */
    private void addToMesh(final SearchDeviceBean device) {
        String mac = device.getMacAdress();
        blueMesh.addSubDev(mac, HexStringFormatter.convert(device.getMeshAddress()), HexStringFormatter.convert(device.getProductId()),
                device.getVersion(), "", mac, null, new IAddSubDevCallback() {
                    @Override
                    public void onSuccess(DeviceBean deviceBean) {
                        devicesByMac.put(mac, deviceBean);
                        activatorCallback.onDeviceFound(device);
                    }

                    @Override
                    public void onError(String code, String error) {
                        activatorCallback.onDeviceFailed(device, "210026", error);
                    }
                });
    }
}
