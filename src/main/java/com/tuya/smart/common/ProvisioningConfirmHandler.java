/*
 * Handles the provisioning confirmation a mesh device sends and answers it with the provisioner
 * random. The callback reacts only when the second byte is 5. It stores the payload after the two
 * header bytes on the device's unprovisioned node, reports status "21007" to the outer callback,
 * and writes the random PDU to the activator's current device. The device field has to be set
 * before data arrives. The listener must be a TuyaSIGMeshBleDeviceActivator whose outer activator
 * is a SigMeshProvisioningActivator, or the casts fail.
 */
package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.nio.ByteBuffer;

public class ProvisioningConfirmHandler {
    public SigMeshSearchDeviceBean device;
    public ShareMarker listener;

    public ProvisioningCallback callback = new ProvisioningCallback() {
        @Override
        public void onDataReceived(byte[] data) {
            // Provisioning confirmation PDU (type 0x05)
            if (data[1] == 5) {
                ProvisioningConfirmHandler.this.onProvisioningConfirmReceived(data);
                ShareMarker provisioningListener = ProvisioningConfirmHandler.this.listener;
                SigMeshSearchDeviceBean confirmedDevice = ProvisioningConfirmHandler.this.device;
                TuyaSIGMeshBleDeviceActivator deviceActivator = (TuyaSIGMeshBleDeviceActivator) provisioningListener;
                TuyaCommonUtils.logDebug("TuyaSigMeshProvisioningImpl", "provisoning confim success !!!");

                if (deviceActivator.outer.callback != null) {
                    deviceActivator.outer.callback.onProvisioningStatus(confirmedDevice, "21007");
                }

                SigMeshProvisioningActivator activator = (SigMeshProvisioningActivator) deviceActivator.outer.activator;
                ProvisioningState provisionStep = activator.provisionStep;
                SigMeshSearchDeviceBean currentDevice = activator.currentDevice;
                // The step is pointed at the activator's current device, whose unprovisioned node
                // then supplies the provisioner random below.
                provisionStep.searchDeviceBean = currentDevice;
                ProvisioningRandomConfirmAction action = new ProvisioningRandomConfirmAction(currentDevice.getMacAdress(),
                        new RandomConfirmCallback(provisionStep, currentDevice));
                action.meshNode = provisionStep.searchDeviceBean.getUnprovisionedMeshNode();
                byte[] provisionerRandom = action.meshNode.getProvisionerRandom();
                // Proxy PDU type 0x03 (provisioning) followed by provisioning PDU type 0x06 (random)
                ByteBuffer randomBuffer = ByteBuffer.allocate(provisionerRandom.length + 2);
                randomBuffer.put(new byte[]{3, 6});
                randomBuffer.put(provisionerRandom);
                byte[] randomPdu = randomBuffer.array();
                TuyaCommonUtils.logDebug("ProvisioningRandomConfirmAction",
                        "Provisioner random PDU: " + MeshByteUtils.toHex(randomPdu, false));
                // Written without waiting for a write response; the reply is handled through
                // action.callback and tagged with PROVISIONING_RANDOM.
                action.sendCommand(action.buildCommand(action.macAddress, randomPdu, CommandBean.CommandType.WRITE_NO_RESPONSE),
                        SigMeshCommand.PROVISIONING_RANDOM.value, action.callback);
            }

        }
    };

    public ProvisioningConfirmHandler(ShareMarker provisioningState) {
        this.listener = provisioningState;
    }

    public ProvisioningCallback getCallback() {
        return callback;
    }

    private void onProvisioningConfirmReceived(byte[] data) {
        // Skips the two header bytes: a 19-byte PDU leaves 17 bytes of confirmation, and a 2-byte
        // PDU leaves an empty array.
        ByteBuffer buffer = ByteBuffer.allocate(data.length - 2);
        buffer.put(data, 2, buffer.limit());

        device.getUnprovisionedMeshNode().setProvisioneeConfirmation(buffer.array());
    }
}
